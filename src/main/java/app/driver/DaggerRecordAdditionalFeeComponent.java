/*
 * Wires the objects a RecordAdditionalFeeActivity receives by injection, taking app-wide objects
 * from an AppComponent and activity-bound ones from an ActivityModule. Callers obtain a Builder,
 * supply both inputs, call build() and then inject. build() runs initialize once, which links a
 * chain of Providers so that a push notification is routed by its PushNotificationType to a
 * handler and to a dialog displayer. Providers wrapped in DoubleCheck hand out one instance for
 * the life of the component, so the notification settings, event channel, presenter and proxy are
 * shared across that chain. The create methods build new helper objects on every injection.
 */
package app.driver;

import dagger.internal.MapProviderFactory;

import javax.inject.Provider;
import dagger.internal.MapFactory;
import dagger.internal.DoubleCheck;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.common_android.monitor.impl.HCaptchaMonitor;
import com.garterio.common_android.monitor.impl.image_upload.ImageCompressHelper;
import com.garterio.common_android.monitor.impl.image_upload.ImageUploadMonitor;
import com.garterio.driver.module_record.mvvm.sendbill.RecordAdditionalFeeActivity;
import com.garterio.global.driver.domain.notification.PushNotificationType;
import com.garterio.lib_common.di.AppComponent;

import java.util.Map;
import app.driver.ConsumeSBCAccountStatusChangeNotificationUseCase;

/**
 * Holds no state of its own; components are obtained only through builder().
 */
public final class DaggerRecordAdditionalFeeComponent {
    /**
     * Each call returns a separate Builder, so components built from different builders share
     * nothing except what their AppComponent hands out.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects the two inputs. Both setters must be called before build(), in either order, and
     * calling one again replaces the earlier value.
     */
    public static final class Builder {
        /**
         * Source of the activity-bound bindings (fragment manager, activity, location checker),
         * read only while initialize runs.
         */
        private ActivityModule activityModule;
        /**
         * Source of app-wide objects; the component keeps it and queries it on every injection and
         * on every get() of the delegating providers.
         */
        private AppComponent appComponent;

        /**
         * Private, so builder() is the only way to obtain an instance.
         */
        private Builder() {
        }

        /**
         * Both setters pass the value through Preconditions.checkNotNull before storing it and
         * return the builder so calls can be chained.
         */
        public Builder activityModule(ActivityModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Checks with Preconditions.checkBuilderRequirement that both inputs were set, then
         * constructs the component, whose constructor runs initialize straight away. Calling
         * build() twice on one Builder gives two separate graphs, each with its own DoubleCheck
         * instances.
         */
        public RecordAdditionalFeeComponent build() {
            Preconditions.checkBuilderRequirement(this.activityModule, ActivityModule.class);
            Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
            return new ActivityComponentImpl(this.activityModule, this.appComponent);
        }
    }

    /**
     * Keeps one Provider per binding, all assigned once in initialize, and uses them together with
     * direct AppComponent accessors to fill an activity in injectActivity.
     */
    static final class ActivityComponentImpl implements RecordAdditionalFeeComponent {
        /**
         * Used by the create methods and by injectActivity, which call its accessors directly
         * rather than through the Provider fields.
         */
        private final AppComponent appComponent;
        private final ActivityComponentImpl self;
        /**
         * DoubleCheck-wrapped provider of NotificationSettings. It is injected into the activity
         * and is also the input of notificationPolicyProvider.
         */
        private Provider<NotificationSettings> bindNotificationPolicyWriterProvider;

        private Provider<FleetNotificationRepository> notificationRepositoryProvider;

        /**
         * DoubleCheck-wrapped NotificationEventChannel, passed both to
         * notificationSettingsProvider and to the process proxy, so the two receive one channel.
         */
        private Provider<NotificationEventChannel> bindPushNavigationUseCaseProvider;

        /**
         * Not wrapped in DoubleCheck here. It is built from the repository provider and the shared
         * event channel, and only the presenter consumes it.
         */
        private Provider<NotificationSourceFlow> notificationSettingsProvider;

        /**
         * DoubleCheck-wrapped PushNotificationSettings built from the wrapped writer. The
         * presenter and the proxy both receive this one instance.
         */
        private Provider<PushNotificationSettings> notificationPolicyProvider;

        private Provider<Context> contextProvider;

        /**
         * Built over the AppComponent's Context; it is the sole argument of the three displayers
         * created right after it.
         */
        private Provider<ResourceResolver> resourceProviderProvider;

        private Provider<BundleOrderCancelDialogHandler> bundleOrderCancelDisplayerProvider;

        private Provider<OrderAutoCompleteDialogHandler> autoCompleteDisplayerProvider;

        private Provider<AviraErrorDialogHandler> aviraErrorDisplayerProvider;

        /**
         * Map provider the presenter uses to pick a displayer for each PushNotificationType.
         */
        private Provider<Map<PushNotificationType, NotificationDisplayer>> pushHandlersByTypeProvider;

        private Provider<DriverLogger> appLoggerProvider;

        /**
         * DoubleCheck-wrapped FragmentManager from the activity module, shared by the presenter
         * and the bundle-order-cancel notifier.
         */
        private Provider<FragmentManager> fragmentActivityFragmentManagerProvider;

        /**
         * Raw presenter provider; it is reached only through bindNotificationConsumerProvider,
         * which wraps it.
         */
        private Provider<NotificationPresenter> pushNotificationHandleManagerProvider;

        /**
         * The one NotificationPresenter of this component, handed to the proxy as its
         * NotificationConsumer.
         */
        private Provider<NotificationConsumer> bindNotificationConsumerProvider;

        /**
         * DoubleCheck-wrapped FragmentActivity from the activity module, passed to the dialog
         * listener, several notifiers and the proxy.
         */
        private Provider<FragmentActivity> fragmentActivityProvider;

        private Provider<PushDialogResultListener> activityNotificationPresenterProvider;

        /**
         * DoubleCheck wrapper that exposes the PushDialogResultListener provider as a
         * NotificationFilter for the proxy.
         */
        private Provider<NotificationFilter> bindNotificationPresenterProvider;

        private Provider<ConsumeOrderPushNotificationUseCase> consumeOrderPushNotificationUseCaseProvider;

        /**
         * DoubleCheck-wrapped LocationCheckResultLauncher from the activity module, shared by the
         * assign, edit-by-user and edit-by-CS notifiers.
         */
        private Provider<LocationCheckResultLauncher> locationCheckerProvider;

        private Provider<TextFormat> constantsProvider;

        private Provider<EventSink> sensorTrackerHandlerProvider;

        private Provider<OrderPushNavigator> assignOrderMapperProvider;

        private Provider<AssignOrderHandler> assignOrderHandlerProvider;

        private Provider<ConsumeBundleOrderCancelPushUseCase> consumeBundleOrderCancelUseCaseProvider;

        private Provider<OrderDetailLauncher> bundleOrderCancelMapperProvider;

        private Provider<BundleOrderCancelHandler> bundleOrderCancelHandlerProvider;

        private Provider<OrderDetailNavigator> orderCancelMapperProvider;

        private Provider<OrderCancelPushHandler> orderCancelHandlerProvider;

        private Provider<OrderEditPushHandler> orderEditByUserMapperProvider;

        private Provider<OrderEditByUserPushHandler> orderEditByUserHandlerProvider;

        private Provider<OrderDetailLocationNavigator> orderEditByCsMapperProvider;

        private Provider<OrderEditByCsPushHandler> orderEditByCsHandlerProvider;

        private Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> consumeAccountStatusUseCaseProvider;

        private Provider<ConsumeAviraErrorUseCase> consumeAviraErrorUseCaseProvider;

        /**
         * A single provider that serves both the account-status push and the error push; it is
         * built from both of their use cases.
         */
        private Provider<PushNotificationHandler> sbcAccountStatusHandlerProvider;

        private Provider<CancellationPenaltyUseCase> consumeCancellationPenaltyChangedUseCaseProvider;

        private Provider<OrderNavigator> penaltyChangedMapperProvider;

        private Provider<CancellationPenaltyHandler> penaltyChangedHandlerProvider;

        private Provider<OrderDetailNavigator> autoCompleteMapperProvider;

        private Provider<OrderAutoCompleteHandler> autoCompleteHandlerProvider;

        private Provider<PairedOrderCancelPushHandler> pairedOrderCancelHandlerProvider;

        private Provider<AcknowledgeVehicleChangeReviewResultUseCase> acknowledgeVehicleChangeReviewResultUseCaseProvider;

        private Provider<DriverRatingsNavigator> vehicleChangeApprovedMapperProvider;

        private Provider<VehicleChangeApprovedHandler> vehicleChangeApprovedHandlerProvider;

        private Provider<FlagStore> appPreferencesProvider;

        private Provider<CommonConfigStore> commonConfigProvider;

        private Provider<OtpCodeRequester> otpGetConfigUseCaseProvider;

        private Provider<AnalyticsTracker> argusProvider;

        private Provider<DriverTripInfo> appConfigProvider;

        private Provider<DeliveryRequest> driverInfoProvider;

        private Provider<HCaptchaMonitor> hCaptchaMonitorProvider;

        private Provider<TimeProvider> timeProvider;

        private Provider<Triple3Holder> appCoroutineDispatchersProvider;

        /**
         * Used only by the vehicle-change-rejected notifier. The verifier injected into the
         * activity comes from createHCaptchaVerifier instead.
         */
        private Provider<HCaptchaVerifier> hCaptchaHandlerProvider;

        private Provider<VehicleChangeCaptchaHandler> vehicleChangeRejectedMapperProvider;

        private Provider<VehicleChangeRequestHandler> vehicleChangeRejectedHandlerProvider;

        private Provider<VehiclePairingUseCase> acknowledgeVehiclePairingOperationUseCaseProvider;

        private Provider<FleetAssignHandler> driverFleetHandlerProvider;

        /**
         * Map provider the proxy uses to pick a handler for each PushNotificationType; it has the
         * same 13 keys as pushHandlersByTypeProvider.
         */
        private Provider<Map<PushNotificationType, NotificationHandler>> pushHandlerMapByTypeProvider;

        /**
         * Raw proxy provider, reached only through provideNotificationProcessProxyProvider.
         */
        private Provider<NotificationObserver> notificationProcessProxyProvider;

        /**
         * DoubleCheck-wrapped proxy injected into the activity, so repeated inject calls on one
         * component hand out the same proxy.
         */
        private Provider<NotificationObserver> provideNotificationProcessProxyProvider;

        /**
         * initialize has to run here, before any inject call, because injectActivity reads the
         * Provider fields it assigns and would otherwise find null.
         */
        private ActivityComponentImpl(ActivityModule activityModuleParam, AppComponent appComponentParam) {
            this.self = this;
            this.appComponent = appComponentParam;
            initialize(activityModuleParam, appComponentParam);
        }

        /**
         * Builds a new HCaptchaMonitor from three AppComponent objects on each call, so each
         * verifier made by createHCaptchaVerifier gets its own monitor.
         */
        private HCaptchaMonitor createHCaptchaMonitor() {
            return new HCaptchaMonitor(
                    Preconditions.checkNotNullFromComponent(appComponent.argus()),
                    Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider()),
                    Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider())
            );
        }

        /**
         * Assembles a new verifier for each injected activity from six AppComponent objects plus a
         * new monitor. The arguments are positional and must stay in the order the
         * HCaptchaVerifier constructor expects.
         */
        private HCaptchaVerifier createHCaptchaVerifier() {
            return new HCaptchaVerifier(
                    Preconditions.checkNotNullFromComponent(appComponent.appLogger()),
                    Preconditions.checkNotNullFromComponent(appComponent.appPreferencesProvider()),
                    Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()),
                    Preconditions.checkNotNullFromComponent(appComponent.otpGetConfigUseCase()),
                    this.createHCaptchaMonitor(),
                    Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider()),
                    Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers())
            );
        }

        /**
         * New LbsTrackingPolicy for each injection, built from two repositories, the time
         * provider, the common config and the driver info, all taken from AppComponent.
         */
        private LbsTrackingPolicy createLbsTrackingPolicy() {
            return new LbsTrackingPolicy(
                    Preconditions.checkNotNullFromComponent(appComponent.deliveryPlusRepository()),
                    Preconditions.checkNotNullFromComponent(appComponent.latestMatchTimeRepository()),
                    Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider()),
                    Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()),
                    Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider())
            );
        }

        /**
         * Built from the same three AppComponent inputs as HCaptchaMonitor, but as a separate
         * instance for each view-model factory.
         */
        private ImageUploadMonitor createImageUploadMonitor() {
            return new ImageUploadMonitor(
                    Preconditions.checkNotNullFromComponent(appComponent.argus()),
                    Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider()),
                    Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider())
            );
        }

        /**
         * Wraps the sensor tracker handler; each view-model factory gets its own instance.
         */
        private ImageCompressHelper createImageCompressHelper() {
            return new ImageCompressHelper(
                    Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler())
            );
        }

        /**
         * Builds the activity's view-model factory from ten positional arguments.
         * ErrorMessageResolver is constructed directly with no dependencies, and the upload
         * monitor and compress helper are created new for this factory.
         */
        private RecordAdditionalFeeViewModelFactory createViewModelFactory() {
            return new RecordAdditionalFeeViewModelFactory(
                    Preconditions.checkNotNullFromComponent(appComponent.appLogger()),
                    Preconditions.checkNotNullFromComponent(appComponent.imageRepository()),
                    Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()),
                    new ErrorMessageResolver(),
                    Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers()),
                    Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider()),
                    this.createImageUploadMonitor(),
                    this.createImageCompressHelper(),
                    Preconditions.checkNotNullFromComponent(appComponent.priceTransformer()),
                    Preconditions.checkNotNullFromComponent(appComponent.currencyConfigHelper())
            );
        }

        /**
         * Assigns every Provider field once, called only from the constructor. Each factory call
         * captures the Provider references held in the fields at that moment, so a field must be
         * assigned before any later line passes it; moving a line above its inputs would hand null
         * to a factory. The raw (Provider) casts let a provider of one type stand where a related
         * type is expected, such as the presenter provider used as a NotificationConsumer.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final ActivityModule activityModuleParam,
                                final AppComponent appComponentParam) {
            // The writer is scoped, so the instance injected into the activity is the same one
            // PushNotificationSettings is built from.
            this.bindNotificationPolicyWriterProvider = DoubleCheck.provider(PresenterModelFactory.getInstance());
            // Delegates to appComponent.notificationRepository() on each get() and caches nothing.
            this.notificationRepositoryProvider = new NotificationRepositoryProvider(appComponentParam);
            this.bindPushNavigationUseCaseProvider = DoubleCheck.provider(NotificationEventChannelFactory.getInstance());
            // Receives the wrapped event channel, so every NotificationSourceFlow built here
            // shares that one channel.
            this.notificationSettingsProvider = NotificationViewModelFactory.createInstance(notificationRepositoryProvider, (Provider) bindPushNavigationUseCaseProvider);
            // Wrapped so that the presenter and the proxy, both created below, read the same
            // settings object built from the wrapped writer.
            this.notificationPolicyProvider = DoubleCheck.provider(NotificationStateFactory.createInstance((Provider) bindNotificationPolicyWriterProvider));
            this.contextProvider = new ContextProvider(appComponentParam);
            // Resource resolver over the AppComponent's Context, used by the three displayers that
            // follow.
            this.resourceProviderProvider = ContextHelperFactory.create(contextProvider);
            this.bundleOrderCancelDisplayerProvider = BundleOrderCancelDialogHandlerFactory.create(resourceProviderProvider);
            this.autoCompleteDisplayerProvider = OrderAutoCompleteDialogHandlerFactory.create(resourceProviderProvider);
            this.aviraErrorDisplayerProvider = StoreFactory.create(resourceProviderProvider);
            // Displayers used by the notification handle manager, one per push type
            this.pushHandlersByTypeProvider = ((MapFactory.Builder) MapFactory.builder(13)).put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, (Provider) bundleOrderCancelDisplayerProvider).put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, (Provider) SbcStatusChangeDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, (Provider) CancellationPenaltyDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, (Provider) autoCompleteDisplayerProvider).put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, (Provider) OrderCancelDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, (Provider) AssignOrderDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, (Provider) OrderEditReminderDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, (Provider) OrderEditByCsDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, (Provider) aviraErrorDisplayerProvider).put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, (Provider) PairedOrderCancelDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, (Provider) VehicleChangeApprovedDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, (Provider) VehicleChangeRejectedDialogHandlerFactory.getInstance()).put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, (Provider) FleetAssignDialogHandlerFactory.getInstance()).build();
            this.appLoggerProvider = new AppLoggerProvider(appComponentParam);
            // Wrapped so that the presenter and the bundle-order-cancel notifier share one
            // FragmentManager from the activity module.
            this.fragmentActivityFragmentManagerProvider = DoubleCheck.provider(ActivityFragmentManagerFactory.create(activityModuleParam));
            // The presenter takes the source flow, the wrapped settings, the displayer map, the
            // logger and the wrapped fragment manager, in that order.
            this.pushNotificationHandleManagerProvider = NotificationPresenterFactory.create((Provider) notificationSettingsProvider, (Provider) notificationPolicyProvider, pushHandlersByTypeProvider, appLoggerProvider, fragmentActivityFragmentManagerProvider);
            // Wrapping here makes the presenter a single instance for each component wherever a
            // NotificationConsumer is needed.
            this.bindNotificationConsumerProvider = DoubleCheck.provider((Provider) pushNotificationHandleManagerProvider);
            // Every later factory that needs the activity receives this wrapped provider.
            this.fragmentActivityProvider = DoubleCheck.provider(ActivityProvider.create(activityModuleParam));
            // The dialog result listener is built on the wrapped activity and then wrapped itself
            // on the next line, giving one NotificationFilter for each component.
            this.activityNotificationPresenterProvider = DialogFactory.create(fragmentActivityProvider);
            this.bindNotificationPresenterProvider = DoubleCheck.provider((Provider) activityNotificationPresenterProvider);
            this.consumeOrderPushNotificationUseCaseProvider = new ConsumeOrderPushNotificationUseCaseProvider(appComponentParam);
            // Wrapped so that the three notifiers using it share one launcher.
            this.locationCheckerProvider = DoubleCheck.provider(ActivityModuleProviderFactory.create(activityModuleParam));
            this.constantsProvider = new ConstantsProviderProvider(appComponentParam);
            this.sensorTrackerHandlerProvider = new SensorTrackerHandlerProvider(appComponentParam);
            // From here on, each push type gets a handler built from a use-case provider and, for
            // most types, a notifier provider. The assign-order notifier takes the most inputs:
            // the location checker, the activity, the logger, the constants and the sensor
            // tracker.
            this.assignOrderMapperProvider = AssignOrderNotifierFactory.create(locationCheckerProvider, fragmentActivityProvider, appLoggerProvider, constantsProvider, sensorTrackerHandlerProvider);
            // The assign, order-cancel, edit-by-user, edit-by-CS, auto-complete and
            // paired-order-cancel handlers all take the same ConsumeOrderPushNotificationUseCase
            // provider.
            this.assignOrderHandlerProvider = AssignOrderHandlerFactory.create(consumeOrderPushNotificationUseCaseProvider, assignOrderMapperProvider);
            this.consumeBundleOrderCancelUseCaseProvider = new ConsumeBundleOrderCancelPushNotificationUseCaseProvider(appComponentParam);
            // The bundle-order-cancel notifier needs only the wrapped FragmentManager.
            this.bundleOrderCancelMapperProvider = BundleOrderCancelNotifierFactory.create(fragmentActivityFragmentManagerProvider);
            this.bundleOrderCancelHandlerProvider = BundleOrderCancelHandlerFactory.create(consumeBundleOrderCancelUseCaseProvider, bundleOrderCancelMapperProvider);
            this.orderCancelMapperProvider = OrderCancelNotifierFactory.create(constantsProvider, appLoggerProvider);
            this.orderCancelHandlerProvider = OrderCancelHandlerFactory.create(consumeOrderPushNotificationUseCaseProvider, orderCancelMapperProvider);
            this.orderEditByUserMapperProvider = OrderEditByUserNotifierFactory.create(appLoggerProvider, locationCheckerProvider, sensorTrackerHandlerProvider, fragmentActivityProvider);
            this.orderEditByUserHandlerProvider = OrderEditByUserHandlerFactory.create(consumeOrderPushNotificationUseCaseProvider, orderEditByUserMapperProvider);
            this.orderEditByCsMapperProvider = OrderEditByCsNotifierFactory.create(constantsProvider, appLoggerProvider, sensorTrackerHandlerProvider, locationCheckerProvider, fragmentActivityProvider);
            this.orderEditByCsHandlerProvider = OrderEditByCsHandlerFactory.create(consumeOrderPushNotificationUseCaseProvider, orderEditByCsMapperProvider);
            this.consumeAccountStatusUseCaseProvider = new ConsumeSBCAccountStatusChangeNotificationUseCaseProvider(appComponentParam);
            this.consumeAviraErrorUseCaseProvider = new ConsumeAviraErrorUseCaseProvider(appComponentParam);
            // Built from both the account-status and error use cases, because the handler map
            // below uses this one provider for both push types.
            this.sbcAccountStatusHandlerProvider = AccountStatusHandlerFactory.create(consumeAccountStatusUseCaseProvider, consumeAviraErrorUseCaseProvider);
            this.consumeCancellationPenaltyChangedUseCaseProvider = new ConsumeCancellationPenaltyChangedNotificationUseCaseProvider(appComponentParam);
            this.penaltyChangedMapperProvider = PenaltyChangedNotifierFactory.create(fragmentActivityProvider);
            this.penaltyChangedHandlerProvider = PenaltyChangedHandlerFactory.create(consumeCancellationPenaltyChangedUseCaseProvider, penaltyChangedMapperProvider);
            this.autoCompleteMapperProvider = AutoCompleteNotifierFactory.create(constantsProvider);
            this.autoCompleteHandlerProvider = AutoCompleteHandlerFactory.create(consumeOrderPushNotificationUseCaseProvider, autoCompleteMapperProvider);
            // The paired-order-cancel notifier comes from a no-argument factory passed inline
            // rather than kept in a field.
            this.pairedOrderCancelHandlerProvider = PairedOrderCancelHandlerFactory.create(consumeOrderPushNotificationUseCaseProvider, sensorTrackerHandlerProvider, PairedOrderCancelNotifierFactory.create());
            this.acknowledgeVehicleChangeReviewResultUseCaseProvider = new AcknowledgeVehicleChangeReviewResultUseCaseProvider(appComponentParam);
            this.vehicleChangeApprovedMapperProvider = VehicleChangeApprovedNotifierFactory.create(fragmentActivityProvider);
            // The approved and rejected handlers share the acknowledge use case and the sensor
            // tracker and differ only in their notifier.
            this.vehicleChangeApprovedHandlerProvider = VehicleChangeApprovedHandlerFactory.create(acknowledgeVehicleChangeReviewResultUseCaseProvider, sensorTrackerHandlerProvider, vehicleChangeApprovedMapperProvider);
            this.appPreferencesProvider = new AppPreferencesProviderProvider(appComponentParam);
            this.commonConfigProvider = new CommonConfigProviderProvider(appComponentParam);
            this.otpGetConfigUseCaseProvider = new OtpGetConfigUseCaseProvider(appComponentParam);
            this.argusProvider = new ArgusProvider(appComponentParam);
            this.appConfigProvider = new AppConfigProviderProvider(appComponentParam);
            this.driverInfoProvider = new DriverInfoProviderProvider(appComponentParam);
            // Provider-based counterpart of createHCaptchaMonitor, built over the delegating
            // providers for use by hCaptchaHandlerProvider.
            this.hCaptchaMonitorProvider = HCaptchaMonitorFactory.create(argusProvider, appConfigProvider, driverInfoProvider);
            this.timeProvider = new CurrentTimeProviderProvider(appComponentParam);
            this.appCoroutineDispatchersProvider = new AppCoroutineDispatchersProvider(appComponentParam);
            // Takes seven providers in the same order as the arguments of createHCaptchaVerifier.
            this.hCaptchaHandlerProvider = HCaptchaHandlerFactory.create(appLoggerProvider, appPreferencesProvider, commonConfigProvider, otpGetConfigUseCaseProvider, hCaptchaMonitorProvider, timeProvider, appCoroutineDispatchersProvider);
            // The rejected notifier is the only notifier given a captcha verifier.
            this.vehicleChangeRejectedMapperProvider = VehicleChangeRejectedNotifierFactory.create(fragmentActivityProvider, hCaptchaHandlerProvider);
            this.vehicleChangeRejectedHandlerProvider = VehicleChangeRejectedHandlerFactory.create(acknowledgeVehicleChangeReviewResultUseCaseProvider, sensorTrackerHandlerProvider, vehicleChangeRejectedMapperProvider);
            this.acknowledgeVehiclePairingOperationUseCaseProvider = new AcknowledgeVehiclePairingOperationUseCaseProvider(appComponentParam);
            // The driver-fleet handler takes only a use case and no notifier.
            this.driverFleetHandlerProvider = DriverFleetHandlerFactory.create(acknowledgeVehiclePairingOperationUseCaseProvider);
            // Handlers used by the notification process proxy, one per push type
            this.pushHandlerMapByTypeProvider = ((MapFactory.Builder) MapFactory.builder(13)).put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, (Provider) assignOrderHandlerProvider).put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, (Provider) bundleOrderCancelHandlerProvider).put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, (Provider) orderCancelHandlerProvider).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, (Provider) orderEditByUserHandlerProvider).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, (Provider) orderEditByCsHandlerProvider).put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, (Provider) sbcAccountStatusHandlerProvider).put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, (Provider) sbcAccountStatusHandlerProvider).put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, (Provider) penaltyChangedHandlerProvider).put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, (Provider) autoCompleteHandlerProvider).put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, (Provider) pairedOrderCancelHandlerProvider).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, (Provider) vehicleChangeApprovedHandlerProvider).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, (Provider) vehicleChangeRejectedHandlerProvider).put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, (Provider) driverFleetHandlerProvider).build();
            // The proxy takes the wrapped presenter, filter, event channel and settings, so it
            // shares each of them with the presenter, plus the handler map, the activity and the
            // logger.
            this.notificationProcessProxyProvider = NotificationDialogFactory.create(bindNotificationConsumerProvider, bindNotificationPresenterProvider, (Provider) bindPushNavigationUseCaseProvider, (Provider) notificationPolicyProvider, pushHandlerMapByTypeProvider, fragmentActivityProvider, appLoggerProvider);
            // Wrapping makes injectActivity's get() and any later get() return one proxy for each
            // component.
            this.provideNotificationProcessProxyProvider = DoubleCheck.provider((Provider) notificationProcessProxyProvider);
        }

        /**
         * Fills the fields set by AppCompatNotificationActivity's injector first, then
         * RecordAdditionalFeeActivity's own. AppComponent values are fetched directly and helper
         * objects are built new by the create methods. Only the policy writer and the push proxy
         * come from the wrapped Provider fields, so they are the instances the notification chain
         * also holds.
         */
        private RecordAdditionalFeeActivity injectActivity(RecordAdditionalFeeActivity instance) {
            AppCompatNotificationActivity_MembersInjector.injectSensorTrackHandler(
                    instance,
                    Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler())
            );
            AppCompatNotificationActivity_MembersInjector.injectNotificationRepository(
                    instance,
                    Preconditions.checkNotNullFromComponent(appComponent.notificationRepository())
            );
            AppCompatNotificationActivity_MembersInjector.injectDriverAccountRepository(
                    instance,
                    Preconditions.checkNotNullFromComponent(appComponent.driverAccountRepository())
            );
            AppCompatNotificationActivity_MembersInjector.injectLoginSession(
                    instance,
                    Preconditions.checkNotNullFromComponent(appComponent.loginSession())
            );
            // A new verifier for each injection, separate from the one hCaptchaHandlerProvider
            // supplies to the rejected notifier.
            AppCompatNotificationActivity_MembersInjector.injectHCaptchaVerifier(
                    instance,
                    this.createHCaptchaVerifier()
            );
            AppCompatNotificationActivity_MembersInjector.injectNotificationPolicyWriter(
                    instance,
                    bindNotificationPolicyWriterProvider.get()
            );
            // The first get() constructs the proxy, along with any of its wrapped inputs not yet
            // built; later calls return that same proxy.
            AppCompatNotificationActivity_MembersInjector.injectPushNotificationProxy(
                    instance,
                    provideNotificationProcessProxyProvider.get()
            );
            // Location policy built new on each injection; see createLbsTrackingPolicy.
            AppCompatNotificationActivity_MembersInjector.injectLocationUploadHelper(
                    instance,
                    this.createLbsTrackingPolicy()
            );
            // View-model factory built new on each injection, with its own upload monitor and
            // compress helper.
            RecordAdditionalFeeActivity_MembersInjector.injectViewModelFactory(
                    instance,
                    this.createViewModelFactory()
            );
            // The time provider, currency helper, price transformer, dispatchers and logger
            // injected below are also passed into the view-model factory. Each is fetched again
            // from AppComponent, so whether the instances match depends on what AppComponent
            // returns.
            RecordAdditionalFeeActivity_MembersInjector.injectCurrentTime(
                    instance,
                    Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider())
            );
            RecordAdditionalFeeActivity_MembersInjector.injectCurrencyConfigHelper(
                    instance,
                    Preconditions.checkNotNullFromComponent(appComponent.currencyConfigHelper())
            );
            RecordAdditionalFeeActivity_MembersInjector.injectPriceTransformer(
                    instance,
                    Preconditions.checkNotNullFromComponent(appComponent.priceTransformer())
            );
            RecordAdditionalFeeActivity_MembersInjector.injectAppCoroutineDispatchers(
                    instance,
                    Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers())
            );
            RecordAdditionalFeeActivity_MembersInjector.injectAppLogger(
                    instance,
                    Preconditions.checkNotNullFromComponent(appComponent.appLogger())
            );
            RecordAdditionalFeeActivity_MembersInjector.injectFirebaseRemoteConfigProvider(
                    instance,
                    Preconditions.checkNotNullFromComponent(appComponent.firebaseRemoteConfigProvider())
            );
            // Returns the same activity it was given, with every field set.
            return instance;
        }

        /**
         * Implements RecordAdditionalFeeComponent.inject by delegating to injectActivity; the
         * returned reference is dropped because the activity is filled in place.
         */
        @Override
        public void inject(RecordAdditionalFeeActivity activity) {
            this.injectActivity(activity);
        }

        /**
         * Each nested provider holds the AppComponent and, on every get(), calls one accessor and
         * passes the result through Preconditions.checkNotNullFromComponent. Nothing is cached, so
         * each get() returns whatever AppComponent supplies at that moment. Implementing the raw
         * Provider type lets these classes be assigned to the typed fields in initialize. This one
         * feeds the vehicle-change approved and rejected handlers.
         */
        static final class AcknowledgeVehicleChangeReviewResultUseCaseProvider implements Provider {
            private final AppComponent appComponent;

            AcknowledgeVehicleChangeReviewResultUseCaseProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public AcknowledgeVehicleChangeReviewResultUseCase get() {
                return Preconditions.checkNotNullFromComponent(appComponent.acknowledgeVehicleChangeReviewResultUseCase());
            }
        }

        /**
         * Feeds only the driver-fleet handler.
         */
        static final class AcknowledgeVehiclePairingOperationUseCaseProvider implements Provider {
            private final AppComponent appComponent;

            AcknowledgeVehiclePairingOperationUseCaseProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public VehiclePairingUseCase get() {
                return Preconditions.checkNotNullFromComponent(appComponent.acknowledgeVehiclePairingOperationUseCase());
            }
        }

        /**
         * Feeds only the HCaptchaMonitor factory.
         */
        static final class AppConfigProviderProvider implements Provider {
            private final AppComponent appComponent;

            AppConfigProviderProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public DriverTripInfo get() {
                return Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider());
            }
        }

        /**
         * Feeds only the captcha handler provider.
         */
        static final class AppCoroutineDispatchersProvider implements Provider {
            private final AppComponent appComponent;

            AppCoroutineDispatchersProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public Triple3Holder get() {
                return Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers());
            }
        }

        /**
         * The most widely shared delegate: the presenter, four notifiers, the captcha handler and
         * the proxy all take it.
         */
        static final class AppLoggerProvider implements Provider {
            private final AppComponent appComponent;

            AppLoggerProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public DriverLogger get() {
                return Preconditions.checkNotNullFromComponent(appComponent.appLogger());
            }
        }

        /**
         * Feeds only the captcha handler provider.
         */
        static final class AppPreferencesProviderProvider implements Provider {
            private final AppComponent appComponent;

            AppPreferencesProviderProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public FlagStore get() {
                return Preconditions.checkNotNullFromComponent(appComponent.appPreferencesProvider());
            }
        }

        /**
         * Feeds only the HCaptchaMonitor factory.
         */
        static final class ArgusProvider implements Provider {
            private final AppComponent appComponent;

            ArgusProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public AnalyticsTracker get() {
                return Preconditions.checkNotNullFromComponent(appComponent.argus());
            }
        }

        /**
         * Feeds only the captcha handler provider.
         */
        static final class CommonConfigProviderProvider implements Provider {
            private final AppComponent appComponent;

            CommonConfigProviderProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public CommonConfigStore get() {
                return Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider());
            }
        }

        /**
         * Feeds the assign, order-cancel, edit-by-CS and auto-complete notifiers.
         */
        static final class ConstantsProviderProvider implements Provider {
            private final AppComponent appComponent;

            ConstantsProviderProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public TextFormat get() {
                return Preconditions.checkNotNullFromComponent(appComponent.constantsProvider());
            }
        }

        /**
         * Feeds the shared account-status handler together with the account-status use case.
         */
        static final class ConsumeAviraErrorUseCaseProvider implements Provider {
            private final AppComponent appComponent;

            ConsumeAviraErrorUseCaseProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public ConsumeAviraErrorUseCase get() {
                return Preconditions.checkNotNullFromComponent(appComponent.consumeAviraErrorUseCase());
            }
        }

        /**
         * Feeds only the bundle-order-cancel handler.
         */
        static final class ConsumeBundleOrderCancelPushNotificationUseCaseProvider implements Provider {
            private final AppComponent appComponent;

            ConsumeBundleOrderCancelPushNotificationUseCaseProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public ConsumeBundleOrderCancelPushUseCase get() {
                return Preconditions.checkNotNullFromComponent(appComponent.consumeBundleOrderCancelPushNotificationUseCase());
            }
        }

        /**
         * Feeds only the penalty-changed handler.
         */
        static final class ConsumeCancellationPenaltyChangedNotificationUseCaseProvider implements Provider {
            private final AppComponent appComponent;

            ConsumeCancellationPenaltyChangedNotificationUseCaseProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public CancellationPenaltyUseCase get() {
                return Preconditions.checkNotNullFromComponent(appComponent.consumeCancellationPenaltyChangedNotificationUseCase());
            }
        }

        /**
         * Shared by the six order-related handlers wired in initialize.
         */
        static final class ConsumeOrderPushNotificationUseCaseProvider implements Provider {
            private final AppComponent appComponent;

            ConsumeOrderPushNotificationUseCaseProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public ConsumeOrderPushNotificationUseCase get() {
                return Preconditions.checkNotNullFromComponent(appComponent.consumeOrderPushNotificationUseCase());
            }
        }

        /**
         * Feeds the shared account-status handler together with the error use case.
         */
        static final class ConsumeSBCAccountStatusChangeNotificationUseCaseProvider implements Provider {
            private final AppComponent appComponent;

            ConsumeSBCAccountStatusChangeNotificationUseCaseProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public ConsumeSBCAccountStatusChangeNotificationUseCase get() {
                return Preconditions.checkNotNullFromComponent(appComponent.consumeSBCAccountStatusChangeNotificationUseCase());
            }
        }

        /**
         * Feeds the resource resolver, which in turn builds three displayers.
         */
        static final class ContextProvider implements Provider {
            private final AppComponent appComponent;

            ContextProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public Context get() {
                return Preconditions.checkNotNullFromComponent(appComponent.context());
            }
        }

        /**
         * Feeds only the captcha handler provider; injectActivity and the create methods read the
         * time provider from AppComponent directly.
         */
        static final class CurrentTimeProviderProvider implements Provider {
            private final AppComponent appComponent;

            CurrentTimeProviderProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public TimeProvider get() {
                return Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider());
            }
        }

        /**
         * Feeds only the HCaptchaMonitor factory.
         */
        static final class DriverInfoProviderProvider implements Provider {
            private final AppComponent appComponent;

            DriverInfoProviderProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public DeliveryRequest get() {
                return Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider());
            }
        }

        /**
         * Feeds the NotificationSourceFlow provider that the presenter consumes.
         */
        static final class NotificationRepositoryProvider implements Provider {
            private final AppComponent appComponent;

            NotificationRepositoryProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public FleetNotificationRepository get() {
                return Preconditions.checkNotNullFromComponent(appComponent.notificationRepository());
            }
        }

        /**
         * Feeds only the captcha handler provider.
         */
        static final class OtpGetConfigUseCaseProvider implements Provider {
            private final AppComponent appComponent;

            OtpGetConfigUseCaseProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public OtpCodeRequester get() {
                return Preconditions.checkNotNullFromComponent(appComponent.otpGetConfigUseCase());
            }
        }

        /**
         * Feeds the assign, edit-by-user and edit-by-CS notifiers and the paired-order-cancel,
         * approved and rejected handlers.
         */
        static final class SensorTrackerHandlerProvider implements Provider {
            private final AppComponent appComponent;

            SensorTrackerHandlerProvider(AppComponent appComponentParam) {
                this.appComponent = appComponentParam;
            }

            @Override
            public EventSink get() {
                return Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler());
            }
        }
    }
}
