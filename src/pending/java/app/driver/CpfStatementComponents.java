package app.driver;

import androidx.lifecycle.ViewModel;

import dagger.internal.MapFactory;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.garterio.common_android.di.ActivityModule;
import com.garterio.common_android.monitor.impl.HCaptchaMonitor;
import com.garterio.driver.module_personal_center.mvvm.view.CpfStatementActivity;
import com.garterio.driver.module_personal_center.mvvm.viewmodel.CpfStatementViewModel;
import com.garterio.global.driver.domain.notification.PushNotificationType;
import com.garterio.lib_common.di.AppComponent;
import com.google.common.collect.ImmutableMap;

import java.util.Map;
import app.driver.DriverAccountService;
import app.driver.ConsumeSBCAccountStatusChangeNotificationUseCase;

/**
 * Dependency graph for the CPF statement screen, mixing app-wide bindings with objects tied to one
 * activity.
 */
public final class CpfStatementComponents {
  /**
   * Both the app component and the activity module must be set before build().
   */
  public static CpfStatementComponent.Builder newBuilder() {
    return new CpfStatementComponentBuilder();
  }

  /**
   * Holds the two required inputs; setters reject null at once rather than at build time.
   */
  static final class CpfStatementComponentBuilder implements CpfStatementComponent.Builder {
    private AppComponent appComponent;

    private ActivityModule activityModule;

    private CpfStatementComponentBuilder() {
    }

    @Override
    public CpfStatementComponent.Builder setActivityModule(ActivityModule module) {
      return activityModule(module);
    }

    @Override
    public CpfStatementComponent.Builder setAppComponent(AppComponent component) {
      return appComponent(component);
    }

    public CpfStatementComponentBuilder appComponent(AppComponent component) {
      this.appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public CpfStatementComponentBuilder activityModule(ActivityModule module) {
      this.activityModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public CpfStatementComponent build() {
      // Fails with the missing type's name if a setter was never called.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      return new CpfStatementComponentImpl(activityModule, appComponent);
    }
  }

  /**
   * One instance per activity; scoped providers inside it live only as long as this object.
   */
  static final class CpfStatementComponentImpl implements CpfStatementComponent {
    private Provider<SensorTrackerHandler> sensorTrackerHandlerProvider;

    private Provider<CpfStatementViewModel> cpfStatementViewModelProvider;

    private Provider<Context> getContextProvider;

    private Provider<AccountAlertHandler> accountAlertHandlerProvider;

    private Provider<OrderCancelPresenter> orderCancelPresenterProvider;

    private Provider<ConsumeCancellationPenaltyChangedNotificationUseCase> consumeCancellationPenaltyChangedNotificationUseCaseProvider;

    private Provider<ConsumeAviraErrorUseCase> consumeAviraErrorUseCaseProvider;

    private Provider<CancellationPenaltyHandler> cancellationPenaltyHandlerProvider;

    private Provider<ResourceUtil> resourceUtilProvider;

    private Provider<ConsumeBundleOrderCancelPushUseCase> consumeBundleOrderCancelPushUseCaseProvider;

    private Provider<ConsumeSBCAccountStatusChangeNotificationUseCase> consumeSbcAccountStatusChangeNotificationUseCaseProvider;

    private Provider<ConsumeOrderPushNotificationUseCase> consumeOrderPushNotificationUseCaseProvider;

    private Provider<NotificationObserverImpl> notificationObserverImplProvider;

    private Provider<Logger5> getLoggerProvider;

    private Provider<AviraErrorDialogHandler> aviraErrorDialogHandlerProvider;

    private Provider<Argus> argusProvider;

    private Provider<PdfUtil> pdfUtilProvider;

    private Provider<AppConfigRepository> appConfigRepositoryProvider;

    private Provider<AcknowledgeVehiclePairingOperationUseCase> acknowledgeVehiclePairingOperationUseCaseProvider;

    private Provider<DialogQueueManager> dialogQueueManagerProvider;

    private Provider<IAppPreferences> iAppPreferencesProvider;

    private Provider<VehicleChangeUseCase> acknowledgeVehicleChangeReviewResultUseCaseProvider;

    private Provider<Triple3Holder> appCoroutineDispatchersProvider;

    private Provider<ActivityNavigator> activityNavigatorProvider;

    private Provider<CommonConfig> commonConfigProvider;

    private Provider<OrderNavigator> orderNavigatorProvider;

    private Provider<ConstantsProvider> constantsProviderProvider;

    private Provider<NotificationPresenter> notificationPresenterProvider;

    private Provider<BundleOrderCancelHandler> bundleOrderCancelHandlerProvider;

    private Provider<AssignOrderHandler> assignOrderHandlerProvider;

    private Provider<NotificationObserver> notificationObserverProvider;

    private Provider<FragmentActivity> activityProvider;

    private Provider<BundleOrderCancelDialogHandler> bundleOrderCancelDialogHandlerProvider;

    private Provider<PushDialogHandler> pushDialogHandlerProvider;

    private Provider<NotificationConsumer> notificationConsumerProvider;

    private Provider<OtpGetConfigUseCase> otpGetConfigUseCaseProvider;

    private Provider<OrderEditByUserPresenter> orderEditByUserPresenterProvider;

    private Provider<FragmentManager> fragmentManagerProvider;

    private Provider<VehicleChangeApprovedHandler> vehicleChangeApprovedHandlerProvider;

    private Provider<AutoCompleteHandler> autoCompleteHandlerProvider;

    private Provider<OrderEditByCsHandler> orderEditByCsHandlerProvider;

    private Provider<AutoCompleteDialogHandler> autoCompleteDialogHandlerProvider;

    private Provider<PairedOrderCancelHandler> pairedOrderCancelHandlerProvider;

    private Provider<OrderCancelHandler> orderCancelHandlerProvider;

    private Provider<OrderEditByUserHandler> orderEditByUserHandlerProvider;

    private Provider<HCaptchaVerifier> hCaptchaVerifierProvider;

    private Provider<HCaptchaMonitor> hCaptchaMonitorProvider;

    private Provider<DriverFleetHandler> driverFleetHandlerProvider;

    private Provider<AutoCompletePresenter> autoCompletePresenterProvider;

    private Provider<CpfStatementRepository> cpfStatementRepositoryProvider;

    private Provider<CurrentTimeProvider> currentTimeProviderProvider;

    private Provider<BundleOrderCancelPresenter> bundleOrderCancelPresenterProvider;

    private Provider<NotificationEventChannel> notificationEventChannelProvider;

    private Provider<DriverAccountService> driverAccountRepositoryProvider;

    private Provider<DriverInfoProvider> driverInfoProviderProvider;

    private Provider<PushDialogHandlerImpl> pushDialogHandlerImplProvider;

    private Provider<NotificationDialogQueue> notificationDialogQueueProvider;

    private Provider<NotificationRepository> notificationRepositoryProvider;

    private Provider<VehicleChangeApprovedPresenter> vehicleChangeApprovedPresenterProvider;

    private Provider<OrderEditByCsPresenter> orderEditByCsPresenterProvider;

    private Provider<VehicleChangeRejectedPresenter> vehicleChangeRejectedPresenterProvider;

    private Provider<AssignOrderPresenter> assignOrderPresenterProvider;

    private Provider<VehicleChangeRequestHandler> vehicleChangeRequestHandlerProvider;

    private Provider<Map<PushNotificationType, NotificationDisplayer>> mapOfPushNotificationTypeAndNotificationDisplayerProvider;

    private Provider<Map<PushNotificationType, NotificationHandler>> mapOfPushNotificationTypeAndNotificationHandlerProvider;

    private Provider<NotificationFetcher> notificationFetcherProvider;

    private final CpfStatementComponentImpl cpfStatementComponentImpl = this;

    private final AppComponent appComponent;

    /**
     * The app component is stored before initialize() so the helper methods below can read it.
     */
    private CpfStatementComponentImpl(ActivityModule activityModuleParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      initialize(activityModuleParam, appComponentParam);
    }

    /**
     * Made anew for each call; not shared with hCaptchaMonitorProvider.
     */
    private HCaptchaMonitor hCaptchaMonitor() {
      return new HCaptchaMonitor(Preconditions.checkNotNullFromComponent(appComponent.argus()), Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider()), Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider()));
    }

    /**
     * Each injection gets its own verifier with its own monitor.
     */
    private HCaptchaVerifier hCaptchaVerifier() {
      return new HCaptchaVerifier(Preconditions.checkNotNullFromComponent(appComponent.appLogger()), Preconditions.checkNotNullFromComponent(appComponent.appPreferencesProvider()), Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()), Preconditions.checkNotNullFromComponent(appComponent.otpGetConfigUseCase()), hCaptchaMonitor(), Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider()), Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers()));
    }

    /**
     * New policy per injection; it holds no state shared with other screens.
     */
    private LbsTrackingPolicy lbsTrackingPolicy() {
      return new LbsTrackingPolicy(Preconditions.checkNotNullFromComponent(appComponent.deliveryPlusRepository()), Preconditions.checkNotNullFromComponent(appComponent.latestMatchTimeRepository()), Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider()), Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider()), Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider()));
    }

    /**
     * Only the CPF statement view model is bound; asking the factory for any other class finds no
     * entry.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfBaseViewModel() {
      // Raw cast widens the provider's type so it fits the map's value type.
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(CpfStatementViewModel.class, (Provider) cpfStatementViewModelProvider);
    }

    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfBaseViewModel());
    }

    /**
     * Raw casts bind implementation providers to interface-typed fields.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(final ActivityModule activityModuleParam,
        final AppComponent appComponentParam) {
      // Single instance per component; both the dialog queue manager and the activity's injected
      // queue share it, so queued dialogs are seen by both.
      this.notificationDialogQueueProvider = DoubleCheck.provider(NotificationDialogQueue_Factory.create());
      this.notificationRepositoryProvider = new NotificationRepositoryProvider(appComponentParam);
      // Single instance per component: the fetcher publishes on it and the observer listens on it,
      // so both must get the same channel or events are lost.
      this.notificationEventChannelProvider = DoubleCheck.provider(NotificationEventChannelFactory.create());
      // Unscoped: every get() builds a new fetcher, but each one writes to the shared event
      // channel.
      this.notificationFetcherProvider = NotificationFetcher_Factory.create(notificationRepositoryProvider, notificationEventChannelProvider);
      // Wraps the shared dialog queue; scoped so the presenter and observer coordinate through one
      // manager.
      this.dialogQueueManagerProvider = DoubleCheck.provider(DialogQueueManager_Factory.create((Provider) notificationDialogQueueProvider));
      this.getContextProvider = new ContextProvider(appComponentParam);
      this.resourceUtilProvider = ResourceUtil_Factory.create(getContextProvider);
      this.bundleOrderCancelDialogHandlerProvider = BundleOrderCancelDialogHandler_Factory.create(resourceUtilProvider);
      this.autoCompleteDialogHandlerProvider = AutoCompleteDialogHandler_Factory.create(resourceUtilProvider);
      this.aviraErrorDialogHandlerProvider = AviraErrorDialogHandler_Factory.create(resourceUtilProvider);
      // Dialog shown for each push notification type
      this.mapOfPushNotificationTypeAndNotificationDisplayerProvider = MapFactory.<PushNotificationType, NotificationDisplayer>builder(13).put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, (Provider) bundleOrderCancelDialogHandlerProvider).put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, (Provider) SbcAccountStatusDialogHandler_Factory.create()).put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, (Provider) PenaltyChangedDialogHandler_Factory.create()).put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, (Provider) autoCompleteDialogHandlerProvider).put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, (Provider) OrderCancelDialogHandler_Factory.create()).put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, (Provider) AssignOrderDialogHandler_Factory.create()).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, (Provider) OrderEditByUserDialogHandler_Factory.create()).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, (Provider) OrderEditByCsDialogHandler_Factory.create()).put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, (Provider) aviraErrorDialogHandlerProvider).put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, (Provider) PairedOrderCancelDialogHandler_Factory.create()).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, (Provider) VehicleChangeApprovedDialogHandler_Factory.create()).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, (Provider) VehicleChangeRejectedDialogHandler_Factory.create()).put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, (Provider) DriverFleetDialogHandler_Factory.create()).build();
      this.getLoggerProvider = new LoggerProvider(appComponentParam);
      // Scoped to this component, so all dialog presenters use the fragment manager of the one
      // activity this component was built for.
      this.fragmentManagerProvider = DoubleCheck.provider(ActivityModule_FragmentManagerFactory.create(activityModuleParam));
      // Depends on the displayer map, so that map must be assigned before this line; initialize()
      // runs in dependency order and reordering leaves a null provider.
      this.notificationPresenterProvider = NotificationPresenterFactory.create((Provider) notificationFetcherProvider, (Provider) dialogQueueManagerProvider, mapOfPushNotificationTypeAndNotificationDisplayerProvider, getLoggerProvider, fragmentManagerProvider);
      // Exposed as the consumer interface but scoped, so every get() returns the same presenter
      // instance.
      this.notificationConsumerProvider = DoubleCheck.provider((Provider) notificationPresenterProvider);
      // Scoped: presenters and navigators below share one activity reference, tied to the
      // activity's lifetime rather than the app's.
      this.activityProvider = DoubleCheck.provider(ActivityProvider.create(activityModuleParam));
      this.pushDialogHandlerImplProvider = PushDialogHandlerImpl_Factory.create(activityProvider);
      // Scoped so the observer always talks to a single dialog handler for this activity.
      this.pushDialogHandlerProvider = DoubleCheck.provider((Provider) pushDialogHandlerImplProvider);
      this.consumeOrderPushNotificationUseCaseProvider = new ConsumeOrderPushNotificationUseCaseProvider(appComponentParam);
      this.activityNavigatorProvider = DoubleCheck.provider(ActivityModule_ActivityNavigatorFactory.create(activityModuleParam));
      this.constantsProviderProvider = new ConstantsProviderProvider(appComponentParam);
      this.sensorTrackerHandlerProvider = new SensorTrackerHandlerProvider(appComponentParam);
      this.assignOrderPresenterProvider = AssignOrderPresenter_Factory.create(activityNavigatorProvider, activityProvider, getLoggerProvider, constantsProviderProvider, sensorTrackerHandlerProvider);
      this.assignOrderHandlerProvider = AssignOrderHandler_Factory.create(consumeOrderPushNotificationUseCaseProvider, assignOrderPresenterProvider);
      this.consumeBundleOrderCancelPushUseCaseProvider = new ConsumeBundleOrderCancelPushNotificationUseCaseProvider(appComponentParam);
      this.bundleOrderCancelPresenterProvider = BundleOrderCancelPresenter_Factory.create(fragmentManagerProvider);
      this.bundleOrderCancelHandlerProvider = BundleOrderCancelHandler_Factory.create(consumeBundleOrderCancelPushUseCaseProvider, bundleOrderCancelPresenterProvider);
      this.orderCancelPresenterProvider = OrderCancelPresenter_Factory.create(constantsProviderProvider, getLoggerProvider);
      this.orderCancelHandlerProvider = OrderCancelHandler_Factory.create(consumeOrderPushNotificationUseCaseProvider, orderCancelPresenterProvider);
      this.orderEditByUserPresenterProvider = OrderEditByUserPresenter_Factory.create(getLoggerProvider, activityNavigatorProvider, sensorTrackerHandlerProvider, activityProvider);
      this.orderEditByUserHandlerProvider = OrderEditByUserHandler_Factory.create(consumeOrderPushNotificationUseCaseProvider, orderEditByUserPresenterProvider);
      this.orderEditByCsPresenterProvider = OrderEditByCsPresenter_Factory.create(constantsProviderProvider, getLoggerProvider, sensorTrackerHandlerProvider, activityNavigatorProvider, activityProvider);
      this.orderEditByCsHandlerProvider = OrderEditByCsHandler_Factory.create(consumeOrderPushNotificationUseCaseProvider, orderEditByCsPresenterProvider);
      this.consumeSbcAccountStatusChangeNotificationUseCaseProvider = new ConsumeSBCAccountStatusChangeNotificationUseCaseProvider(appComponentParam);
      this.consumeAviraErrorUseCaseProvider = new ConsumeAviraErrorUseCaseProvider(appComponentParam);
      this.accountAlertHandlerProvider = AccountAlertHandler_Factory.create(consumeSbcAccountStatusChangeNotificationUseCaseProvider, consumeAviraErrorUseCaseProvider);
      this.consumeCancellationPenaltyChangedNotificationUseCaseProvider = new ConsumeCancellationPenaltyChangedNotificationUseCaseProvider(appComponentParam);
      // The order navigator is built from the activity, so penalty navigation starts from this
      // screen.
      this.orderNavigatorProvider = NotificationActivityFactory.create(activityProvider);
      this.cancellationPenaltyHandlerProvider = CancellationPenaltyHandler_Factory.create(consumeCancellationPenaltyChangedNotificationUseCaseProvider, orderNavigatorProvider);
      this.autoCompletePresenterProvider = AutoCompletePresenter_Factory.create(constantsProviderProvider);
      this.autoCompleteHandlerProvider = AutoCompleteHandler_Factory.create(consumeOrderPushNotificationUseCaseProvider, autoCompletePresenterProvider);
      // The presenter factory takes no dependencies, so it is created inline rather than kept in a
      // field.
      this.pairedOrderCancelHandlerProvider = PairedOrderCancelHandler_Factory.create(consumeOrderPushNotificationUseCaseProvider, sensorTrackerHandlerProvider, PairedOrderCancelPresenter_Factory.create());
      // The field type is VehicleChangeUseCase while the app component method is named for
      // acknowledging review results; the approved and rejected handlers both use it.
      this.acknowledgeVehicleChangeReviewResultUseCaseProvider = new AcknowledgeVehicleChangeReviewResultUseCaseProvider(appComponentParam);
      this.vehicleChangeApprovedPresenterProvider = VehicleChangeApprovedPresenter_Factory.create(activityProvider);
      this.vehicleChangeApprovedHandlerProvider = VehicleChangeApprovedHandler_Factory.create(acknowledgeVehicleChangeReviewResultUseCaseProvider, sensorTrackerHandlerProvider, vehicleChangeApprovedPresenterProvider);
      this.iAppPreferencesProvider = new AppPreferencesProviderProvider(appComponentParam);
      this.commonConfigProvider = new CommonConfigProviderProvider(appComponentParam);
      this.otpGetConfigUseCaseProvider = new OtpGetConfigUseCaseProvider(appComponentParam);
      this.argusProvider = new ArgusProvider(appComponentParam);
      this.appConfigRepositoryProvider = new AppConfigProviderProvider(appComponentParam);
      this.driverInfoProviderProvider = new DriverInfoProviderProvider(appComponentParam);
      // Builds a fresh monitor on each get(); hCaptchaMonitor() below does the same for direct
      // injection, so the two paths never share an instance.
      this.hCaptchaMonitorProvider = HCaptchaMonitor_Factory.create(argusProvider, appConfigRepositoryProvider, driverInfoProviderProvider);
      this.currentTimeProviderProvider = new CurrentTimeProviderProvider(appComponentParam);
      this.appCoroutineDispatchersProvider = new AppCoroutineDispatchersProvider(appComponentParam);
      this.hCaptchaVerifierProvider = HCaptchaVerifier_Factory.create(getLoggerProvider, iAppPreferencesProvider, commonConfigProvider, otpGetConfigUseCaseProvider, hCaptchaMonitorProvider, currentTimeProviderProvider, appCoroutineDispatchersProvider);
      // Only the rejected path needs captcha verification; the approved presenter takes just the
      // activity.
      this.vehicleChangeRejectedPresenterProvider = VehicleChangeRejectedPresenter_Factory.create(activityProvider, hCaptchaVerifierProvider);
      this.vehicleChangeRequestHandlerProvider = VehicleChangeRequestHandler_Factory.create(acknowledgeVehicleChangeReviewResultUseCaseProvider, sensorTrackerHandlerProvider, vehicleChangeRejectedPresenterProvider);
      this.acknowledgeVehiclePairingOperationUseCaseProvider = new AcknowledgeVehiclePairingOperationUseCaseProvider(appComponentParam);
      this.driverFleetHandlerProvider = DriverFleetHandler_Factory.create(acknowledgeVehiclePairingOperationUseCaseProvider);
      // Handler for each push notification type; SBC status and Avira errors share one
      this.mapOfPushNotificationTypeAndNotificationHandlerProvider = MapFactory.<PushNotificationType, NotificationHandler>builder(13).put(PushNotificationType.NOTIFICATION_ASSIGN_ORDER, (Provider) assignOrderHandlerProvider).put(PushNotificationType.NOTIFICATION_BUNDLE_ORDER_CANCEL, (Provider) bundleOrderCancelHandlerProvider).put(PushNotificationType.NOTIFICATION_ORDER_CANCEL, (Provider) orderCancelHandlerProvider).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_USER, (Provider) orderEditByUserHandlerProvider).put(PushNotificationType.NOTIFICATION_ORDER_EDIT_BY_CS, (Provider) orderEditByCsHandlerProvider).put(PushNotificationType.NOTIFICATION_SBC_ACCOUNT_STATUS_CHANGED, (Provider) accountAlertHandlerProvider).put(PushNotificationType.NOTIFICATION_AVIRA_ERROR, (Provider) accountAlertHandlerProvider).put(PushNotificationType.NOTIFICATION_PENALTY_CHANGED, (Provider) cancellationPenaltyHandlerProvider).put(PushNotificationType.NOTIFICATION_AUTO_COMPLETE, (Provider) autoCompleteHandlerProvider).put(PushNotificationType.NOTIFICATION_PAIRED_ORDER_CANCEL, (Provider) pairedOrderCancelHandlerProvider).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_APPROVED, (Provider) vehicleChangeApprovedHandlerProvider).put(PushNotificationType.NOTIFICATION_VEHICLE_CHANGE_REJECTED, (Provider) vehicleChangeRequestHandlerProvider).put(PushNotificationType.NOTIFICATION_DRIVER_FLEET, (Provider) driverFleetHandlerProvider).build();
      // Needs both the scoped consumer and the handler map, so it comes after both; it shares the
      // event channel and dialog queue manager with the fetcher and presenter.
      this.notificationObserverImplProvider = NotificationDialogFactory.create(notificationConsumerProvider, pushDialogHandlerProvider, (Provider) notificationEventChannelProvider, (Provider) dialogQueueManagerProvider, mapOfPushNotificationTypeAndNotificationHandlerProvider, activityProvider, getLoggerProvider);
      // Scoped: the activity receives the same observer on every injection into this component.
      this.notificationObserverProvider = DoubleCheck.provider((Provider) notificationObserverImplProvider);
      this.cpfStatementRepositoryProvider = new CpfStatementRepositoryProvider(appComponentParam);
      this.pdfUtilProvider = new PdfUtilProvider(appComponentParam);
      this.driverAccountRepositoryProvider = new DriverAccountRepositoryProvider(appComponentParam);
      // Unscoped: the view model factory calls this each time a view model is requested.
      this.cpfStatementViewModelProvider = CpfStatementViewModelFactory.create(cpfStatementRepositoryProvider, commonConfigProvider, getLoggerProvider, appCoroutineDispatchersProvider, pdfUtilProvider, driverAccountRepositoryProvider);
    }

    @Override
    public void inject(CpfStatementActivity cpfStatementActivity) {
      injectCpfStatementActivity(cpfStatementActivity);
    }

    /**
     * Base-class members are injected first, then view-model members. Values read from the app
     * component fail fast if it returns null.
     */
    private CpfStatementActivity injectCpfStatementActivity(CpfStatementActivity instance) {
      BaseActivity2_MembersInjector.injectSensorTrackHandler(instance, Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler()));
      BaseActivity2_MembersInjector.injectNotificationRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.notificationRepository()));
      BaseActivity2_MembersInjector.injectDriverRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.driverAccountRepository()));
      BaseActivity2_MembersInjector.injectLoginSession(instance, Preconditions.checkNotNullFromComponent(appComponent.loginSession()));
      BaseActivity2_MembersInjector.injectHCaptchaUtil(instance, hCaptchaVerifier());
      // Same scoped queue that the dialog queue manager wraps.
      BaseActivity2_MembersInjector.injectNotificationDialogQueue(instance, notificationDialogQueueProvider.get());
      BaseActivity2_MembersInjector.injectNotificationObserver(instance, notificationObserverProvider.get());
      BaseActivity2_MembersInjector.injectLbsTrackingPolicy(instance, lbsTrackingPolicy());
      BaseViewModelActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      BaseViewModelActivity_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(appComponent.appLogger()));
      return instance;
    }

    /**
     * Adapts one app component accessor to a Provider; each get() asks the app component again and
     * fails if it returns null.
     */
    static final class AcknowledgeVehicleChangeReviewResultUseCaseProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provide();
      }

      AcknowledgeVehicleChangeReviewResultUseCaseProvider(AppComponent component) {
        this.appComponent = component;
      }

      public VehicleChangeUseCase provide() {
        return Preconditions.checkNotNullFromComponent(appComponent.acknowledgeVehicleChangeReviewResultUseCase());
      }
    }

    /**
     * Same adapter pattern; every nested provider below fetches from the app component on every
     * get().
     */
    static final class AcknowledgeVehiclePairingOperationUseCaseProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provide();
      }

      AcknowledgeVehiclePairingOperationUseCaseProvider(AppComponent component) {
        this.appComponent = component;
      }

      public AcknowledgeVehiclePairingOperationUseCase provide() {
        return Preconditions.checkNotNullFromComponent(appComponent.acknowledgeVehiclePairingOperationUseCase());
      }
    }

    static final class AppConfigProviderProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provide();
      }

      AppConfigProviderProvider(AppComponent component) {
        this.appComponent = component;
      }

      public AppConfigRepository provide() {
        return Preconditions.checkNotNullFromComponent(appComponent.appConfigProvider());
      }
    }

    static final class AppCoroutineDispatchersProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provide();
      }

      AppCoroutineDispatchersProvider(AppComponent component) {
        this.appComponent = component;
      }

      public Triple3Holder provide() {
        return Preconditions.checkNotNullFromComponent(appComponent.appCoroutineDispatchers());
      }
    }

    static final class LoggerProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provide();
      }

      LoggerProvider(AppComponent component) {
        this.appComponent = component;
      }

      public Logger5 provide() {
        return Preconditions.checkNotNullFromComponent(appComponent.appLogger());
      }
    }

    static final class AppPreferencesProviderProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provide();
      }

      AppPreferencesProviderProvider(AppComponent component) {
        this.appComponent = component;
      }

      public IAppPreferences provide() {
        return Preconditions.checkNotNullFromComponent(appComponent.appPreferencesProvider());
      }
    }

    static final class ArgusProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provide();
      }

      ArgusProvider(AppComponent component) {
        this.appComponent = component;
      }

      public Argus provide() {
        return Preconditions.checkNotNullFromComponent(appComponent.argus());
      }
    }

    static final class CommonConfigProviderProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provide();
      }

      CommonConfigProviderProvider(AppComponent component) {
        this.appComponent = component;
      }

      public CommonConfig provide() {
        return Preconditions.checkNotNullFromComponent(appComponent.commonConfigProvider());
      }
    }

    static final class ConstantsProviderProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provide();
      }

      ConstantsProviderProvider(AppComponent component) {
        this.appComponent = component;
      }

      public ConstantsProvider provide() {
        return Preconditions.checkNotNullFromComponent(appComponent.constantsProvider());
      }
    }

    static final class ConsumeAviraErrorUseCaseProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provide();
      }

      ConsumeAviraErrorUseCaseProvider(AppComponent component) {
        this.appComponent = component;
      }

      public ConsumeAviraErrorUseCase provide() {
        return Preconditions.checkNotNullFromComponent(appComponent.consumeAviraErrorUseCase());
      }
    }

    static final class ConsumeBundleOrderCancelPushNotificationUseCaseProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provide();
      }

      ConsumeBundleOrderCancelPushNotificationUseCaseProvider(AppComponent component) {
        this.appComponent = component;
      }

      public ConsumeBundleOrderCancelPushUseCase provide() {
        return Preconditions.checkNotNullFromComponent(appComponent.consumeBundleOrderCancelPushNotificationUseCase());
      }
    }

    static final class ConsumeCancellationPenaltyChangedNotificationUseCaseProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provide();
      }

      ConsumeCancellationPenaltyChangedNotificationUseCaseProvider(AppComponent component) {
        this.appComponent = component;
      }

      public ConsumeCancellationPenaltyChangedNotificationUseCase provide() {
        return Preconditions.checkNotNullFromComponent(appComponent.consumeCancellationPenaltyChangedNotificationUseCase());
      }
    }

    static final class ConsumeOrderPushNotificationUseCaseProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provide();
      }

      ConsumeOrderPushNotificationUseCaseProvider(AppComponent component) {
        this.appComponent = component;
      }

      public ConsumeOrderPushNotificationUseCase provide() {
        return Preconditions.checkNotNullFromComponent(appComponent.consumeOrderPushNotificationUseCase());
      }
    }

    static final class ConsumeSBCAccountStatusChangeNotificationUseCaseProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provide();
      }

      ConsumeSBCAccountStatusChangeNotificationUseCaseProvider(AppComponent component) {
        this.appComponent = component;
      }

      public ConsumeSBCAccountStatusChangeNotificationUseCase provide() {
        return Preconditions.checkNotNullFromComponent(appComponent.consumeSBCAccountStatusChangeNotificationUseCase());
      }
    }

    static final class ContextProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provide();
      }

      ContextProvider(AppComponent component) {
        this.appComponent = component;
      }

      public Context provide() {
        return Preconditions.checkNotNullFromComponent(appComponent.context());
      }
    }

    static final class CpfStatementRepositoryProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provide();
      }

      CpfStatementRepositoryProvider(AppComponent component) {
        this.appComponent = component;
      }

      public CpfStatementRepository provide() {
        return Preconditions.checkNotNullFromComponent(appComponent.cpfStatementRepository());
      }
    }

    static final class CurrentTimeProviderProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provide();
      }

      CurrentTimeProviderProvider(AppComponent component) {
        this.appComponent = component;
      }

      public CurrentTimeProvider provide() {
        return Preconditions.checkNotNullFromComponent(appComponent.currentTimeProvider());
      }
    }

    static final class DriverAccountRepositoryProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provide();
      }

      DriverAccountRepositoryProvider(AppComponent component) {
        this.appComponent = component;
      }

      public DriverAccountService provide() {
        return Preconditions.checkNotNullFromComponent(appComponent.driverAccountRepository());
      }
    }

    static final class DriverInfoProviderProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provide();
      }

      DriverInfoProviderProvider(AppComponent component) {
        this.appComponent = component;
      }

      public DriverInfoProvider provide() {
        return Preconditions.checkNotNullFromComponent(appComponent.driverInfoProvider());
      }
    }

    static final class NotificationRepositoryProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provide();
      }

      NotificationRepositoryProvider(AppComponent component) {
        this.appComponent = component;
      }

      public NotificationRepository provide() {
        return Preconditions.checkNotNullFromComponent(appComponent.notificationRepository());
      }
    }

    static final class OtpGetConfigUseCaseProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provide();
      }

      OtpGetConfigUseCaseProvider(AppComponent component) {
        this.appComponent = component;
      }

      public OtpGetConfigUseCase provide() {
        return Preconditions.checkNotNullFromComponent(appComponent.otpGetConfigUseCase());
      }
    }

    static final class PdfUtilProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provide();
      }

      PdfUtilProvider(AppComponent component) {
        this.appComponent = component;
      }

      public PdfUtil provide() {
        return Preconditions.checkNotNullFromComponent(appComponent.pdfUtil());
      }
    }

    static final class SensorTrackerHandlerProvider implements Provider {
      private final AppComponent appComponent;

      @Override
      public Object get() {
        return provide();
      }

      SensorTrackerHandlerProvider(AppComponent component) {
        this.appComponent = component;
      }

      public SensorTrackerHandler provide() {
        return Preconditions.checkNotNullFromComponent(appComponent.sensorTrackerHandler());
      }
    }
  }
}
