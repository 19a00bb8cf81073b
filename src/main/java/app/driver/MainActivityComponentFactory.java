package app.driver;

import androidx.lifecycle.ViewModel;

import android.content.Context;

import com.garterio.common_android.activity.AppCompatNotificationActivity;
import com.garterio.common_android.di.ActivityModule;
import com.garterio.common_android.push.clickaction.data.AssignOrderPCData;
import com.garterio.common_android.push.clickaction.data.CancellationPenaltyChangedPcData;
import com.garterio.common_android.push.clickaction.data.CsCancelCloneOrderPcData;
import com.garterio.common_android.push.clickaction.data.CsChatNotificationPCData;
import com.garterio.common_android.push.clickaction.data.DMission2NewPCData;
import com.garterio.common_android.push.clickaction.data.DepositWithdrawalUpdatePCData;
import com.garterio.common_android.push.clickaction.data.DriverReassignPCData;
import com.garterio.common_android.push.clickaction.data.DriverRegistrationReminderPCData;
import com.garterio.common_android.push.clickaction.data.DriverRejectPCData;
import com.garterio.common_android.push.clickaction.data.DynamicStrategyOnlinePCData;
import com.garterio.common_android.push.clickaction.data.FraudOrderPCData;
import com.garterio.common_android.push.clickaction.data.GracePeriodStatusUpdatePCData;
import com.garterio.common_android.push.clickaction.data.InAppMessagePCData;
import com.garterio.common_android.push.clickaction.data.InboxNewPCData;
import com.garterio.common_android.push.clickaction.data.OperationTaskPCData;
import com.garterio.common_android.push.clickaction.data.OrderCancelPCData;
import com.garterio.common_android.push.clickaction.data.OrderEditUpdatePCData;
import com.garterio.common_android.push.clickaction.data.OrderNewFavPCData;
import com.garterio.common_android.push.clickaction.data.OrderNewPCData;
import com.garterio.common_android.push.clickaction.data.OrderSignPickupSuccessPCData;
import com.garterio.common_android.push.clickaction.data.PooledBundleOrderCancelPCData;
import com.garterio.common_android.push.clickaction.data.PushClickData;
import com.garterio.common_android.push.clickaction.data.RearPayPCData;
import com.garterio.common_android.push.clickaction.data.RideHailingRequestPCData;
import com.garterio.common_android.push.clickaction.data.RuleModelActionData;
import com.garterio.common_android.push.clickaction.data.VehicleChangeStatusUpdatePCData;
import com.garterio.driver.main.mvp.presenter.MainActivityPresenter;
import com.garterio.driver.main.viewmodel.MainActivityViewModel;
import com.garterio.driver.splash.MainActivity;
import com.garterio.lib_common.base.BaseActivity_MembersInjector;
import com.garterio.lib_common.di.AppComponent;
import com.garterio.lib_common.tracking.ArgusInitDelegator;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

import javax.inject.Provider;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

/**
 * Builds the component of the launcher (splash) MainActivity, the implementation of
 * {@link MainActivityComponent}. inject() sets the presenter and logger of BaseActivity, then the
 * activity's own fields; the view model factory makes MainActivityViewModel, whose launch flow use
 * case and its parts are built here from the app component's accessors.
 */
public final class MainActivityComponentFactory {

    private MainActivityComponentFactory() {
    }

    public static MainActivityComponent.MainActivityComponentBuilder builder() {
        return new Builder();
    }

    /**
     * All three inputs are required; build() fails naming the one that was never set.
     */
    static final class Builder implements MainActivityComponent.MainActivityComponentBuilder {
        private ActivityModule activityModule;
        private MainActivityContract.MainActivityViewContract view;
        private AppComponent appComponent;

        private Builder() {
        }

        @Override
        public MainActivityComponent.MainActivityComponentBuilder setActivityModule(ActivityModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        @Override
        public MainActivityComponent.MainActivityComponentBuilder setView(MainActivityContract.MainActivityViewContract view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public MainActivityComponent.MainActivityComponentBuilder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public MainActivityComponent build() {
            Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
            Preconditions.checkBuilderRequirement(view, MainActivityContract.MainActivityViewContract.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new MainActivityComponentImpl(appComponent, activityModule, view);
        }
    }

    static final class MainActivityComponentImpl implements MainActivityComponent {
        private final AppComponent appComponent;
        private final ActivityModule activityModule;
        /** Activity scope: one presenter per component. */
        private final Provider<MainActivityPresenter> mainActivityPresenterProvider;
        private final Provider<MainActivityViewModel> mainActivityViewModelProvider;

        private MainActivityComponentImpl(AppComponent appComponent, ActivityModule activityModule,
                                          MainActivityContract.MainActivityViewContract view) {
            this.appComponent = appComponent;
            this.activityModule = activityModule;
            AppComponent c = appComponent;
            Provider<MainActivityContract.MainActivityViewContract> viewProvider = InstanceFactory.create(view);
            this.mainActivityPresenterProvider = DoubleCheck.provider(MainActivityPresenterFactory.create(
                    MainActivityModelFactory.create(),
                    viewProvider,
                    () -> Preconditions.checkNotNullFromComponent(c.ioScheduler()),
                    () -> Preconditions.checkNotNullFromComponent(c.androidMainThreadScheduler()),
                    () -> Preconditions.checkNotNullFromComponent(c.sensorTrackerHandler()),
                    () -> new DriverAccountInfoUseCase(
                            Preconditions.checkNotNullFromComponent(c.orderFilterDataSourceRepository()),
                            Preconditions.checkNotNullFromComponent(c.driverAccountRepository())),
                    () -> Preconditions.checkNotNullFromComponent(c.driverPenaltyRepository()),
                    () -> Preconditions.checkNotNullFromComponent(c.csSettingsRepository()),
                    () -> Preconditions.checkNotNullFromComponent(c.webLinkRepository()),
                    () -> Preconditions.checkNotNullFromComponent(c.missionStatusRepository()),
                    () -> Preconditions.checkNotNullFromComponent(c.commonConfigProvider()),
                    () -> Preconditions.checkNotNullFromComponent(c.driverInfoProvider()),
                    () -> Preconditions.checkNotNullFromComponent(c.loginRepository()),
                    () -> Preconditions.checkNotNullFromComponent(c.logoutHandler()),
                    () -> Preconditions.checkNotNullFromComponent(c.argus()),
                    () -> Preconditions.checkNotNullFromComponent(c.appLogger())));
            this.mainActivityViewModelProvider = this::newMainActivityViewModel;
        }

        @Override
        public void inject(MainActivity activity) {
            AppComponent c = appComponent;
            BaseActivity_MembersInjector.injectMPresenter(activity, mainActivityPresenterProvider.get());
            BaseActivity_MembersInjector.injectAppLogger(activity, Preconditions.checkNotNullFromComponent(c.appLogger()));
            // The notification base's members (tracking, push graph, location report) as ActivityComponents injects them.
            ActivityComponents.builder().bindComponent(c).bindModule(activityModule).build()
                    .inject((AppCompatNotificationActivity) activity);
            MainActivityInjector.setAndroidScheduler(activity, Preconditions.checkNotNullFromComponent(c.androidMainThreadScheduler()));
            MainActivityInjector.setAppLogger(activity, Preconditions.checkNotNullFromComponent(c.appLogger()));
            MainActivityInjector.setAppPreferencesProvider(activity, Preconditions.checkNotNullFromComponent(c.appPreferencesProvider()));
            MainActivityInjector.setAppsFlyer(activity, Preconditions.checkNotNullFromComponent(c.appsFlyer()));
            MainActivityInjector.setArgus(activity, Preconditions.checkNotNullFromComponent(c.argus()));
            MainActivityInjector.setFirebaseDeepLinkHandlerFactory(activity, deepLinkHandlerFactory());
            MainActivityInjector.setFirebasePerformanceTrack(activity, Preconditions.checkNotNullFromComponent(c.firebasePerformanceTrack()));
            MainActivityInjector.setFragmentCommitNowANRHandler(activity,
                    new FragmentCommitGuard(Preconditions.checkNotNullFromComponent(c.firebaseRemoteConfigProvider())));
            MainActivityInjector.setIoScheduler(activity, Preconditions.checkNotNullFromComponent(c.ioScheduler()));
            MainActivityInjector.setLoginRepository(activity, Preconditions.checkNotNullFromComponent(c.loginRepository()));
            MainActivityInjector.setLoginSession(activity, Preconditions.checkNotNullFromComponent(c.loginSession()));
            MainActivityInjector.setMDelayInitialSdk(activity, new ArgusInitTrigger(argusInitDelegator()));
            MainActivityInjector.setNotificationRepository(activity, Preconditions.checkNotNullFromComponent(c.notificationRepository()));
            MainActivityInjector.setNotificationSoundManager(activity, Preconditions.checkNotNullFromComponent(c.notificationSoundManager()));
            MainActivityInjector.setTimeProvider(activity, Preconditions.checkNotNullFromComponent(c.currentTimeProvider()));
            MainActivityInjector.setViewModelFactory(activity, new MapViewModelFactory(viewModelProviders()));
        }

        /** The delegator is made on first get(), when ArgusInitTrigger.init() asks for it. */
        private Lazy<ArgusInitDelegator> argusInitDelegator() {
            AppComponent c = appComponent;
            return DoubleCheck.lazy((Provider<ArgusInitDelegator>) () ->
                    Preconditions.checkNotNullFromComponent(c.argusInitDelegator()));
        }

        /** One DeepLinkHandler per activity passed to create(). */
        private DeepLinkHandlerFactory deepLinkHandlerFactory() {
            AppComponent c = appComponent;
            return ActivityHelperProvider.create(ActivityHelperFactoryBuilder.create(
                    () -> Preconditions.checkNotNullFromComponent(c.appConfigProvider()),
                    () -> Preconditions.checkNotNullFromComponent(c.appLogger()),
                    () -> Preconditions.checkNotNullFromComponent(c.deliveryPlusRepository()),
                    FirebaseDynamicLinksFactory.create(new com.garterio.app_common.di.FirebaseModule()),
                    () -> Preconditions.checkNotNullFromComponent(c.sensorTrackerHandler()),
                    () -> Preconditions.checkNotNullFromComponent(c.appCoroutineDispatchers()),
                    () -> Preconditions.checkNotNullFromComponent(c.coroutineScope()))).get();
        }

        private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders() {
            return ImmutableMap.of(MainActivityViewModel.class, (Provider) mainActivityViewModelProvider);
        }

        private MainActivityViewModel newMainActivityViewModel() {
            AppComponent c = appComponent;
            return new MainActivityViewModel(
                    newLaunchFlowUseCase(),
                    Preconditions.checkNotNullFromComponent(c.deliveryPlusRepository()),
                    Preconditions.checkNotNullFromComponent(c.driverOnboardingRepository()),
                    Preconditions.checkNotNullFromComponent(c.loginRepository()),
                    Preconditions.checkNotNullFromComponent(c.driverAccountRepository()),
                    Preconditions.checkNotNullFromComponent(c.driverDepositWithdrawalToolTipRepository()),
                    Preconditions.checkNotNullFromComponent(c.loginSession()),
                    Preconditions.checkNotNullFromComponent(c.onGoingOrderUUIDRepository()),
                    Preconditions.checkNotNullFromComponent(c.setDutyRepository()),
                    new DriverPolicyAgreementUseCase(
                            Preconditions.checkNotNullFromComponent(c.driverPolicyAgreementRepository()),
                            Preconditions.checkNotNullFromComponent(c.commonConfigProvider()),
                            Preconditions.checkNotNullFromComponent(c.appLogger())),
                    Preconditions.checkNotNullFromComponent(c.privacyPolicyRepository()),
                    Preconditions.checkNotNullFromComponent(c.appConfigProvider()),
                    newPushClickActionHandler());
        }

        /**
         * The handler a tapped notification's click data goes to (HandleIntent): the click listener
         * of each click-data class, from its factory, and the tap tracker as the push component
         * builds it.
         */
        private PushClickActionHandler newPushClickActionHandler() {
            AppComponent c = appComponent;
            Provider<Context> context = () -> Preconditions.checkNotNullFromComponent(c.context());
            Provider<Triple3Holder> dispatchers = () -> Preconditions.checkNotNullFromComponent(c.appCoroutineDispatchers());
            Provider<EventSink> eventSink = () -> Preconditions.checkNotNullFromComponent(c.sensorTrackerHandler());
            Map<Class<? extends PushClickData>, Provider<PushClickListener>> listeners =
                    ImmutableMap.<Class<? extends PushClickData>, Provider<PushClickListener>>builderWithExpectedSize(25)
                    .put(AssignOrderPCData.class, (Provider) PermissionPairFactory.create(PermissionCheckerFactory.create(context), LocationEnabledChecker::new))
                    .put(CsChatNotificationPCData.class, (Provider) ActionFactory.create())
                    .put(RuleModelActionData.class, (Provider) RuleModelActionHandlerFactory.create())
                    .put(RearPayPCData.class, (Provider) RearPayPushHandlerFactory.create())
                    .put(DMission2NewPCData.class, (Provider) MissionReleaseHandlerFactory.create(() -> Preconditions.checkNotNullFromComponent(c.sensorTrackerHandler())))
                    .put(DepositWithdrawalUpdatePCData.class, (Provider) ResultFactory.create())
                    .put(CsCancelCloneOrderPcData.class, (Provider) ServiceFactory.create())
                    .put(CancellationPenaltyChangedPcData.class, (Provider) PushDispatcherFactory.create(dispatchers, AppCoroutineScope_Factory.create(),
                            CancelPenaltyNotifierFactory.of(() -> Preconditions.checkNotNullFromComponent(c.notificationRepository()),
                                    () -> Preconditions.checkNotNullFromComponent(c.driverPenaltyRepository()),
                                    () -> Preconditions.checkNotNullFromComponent(c.currentTimeProvider()),
                                    () -> Preconditions.checkNotNullFromComponent(c.consumeCancellationPenaltyChangedNotificationUseCase()),
                                    () -> Preconditions.checkNotNullFromComponent(c.appLogger()))))
                    .put(OrderSignPickupSuccessPCData.class, (Provider) EventBusOrderSignPickupHandlerFactory.create())
                    .put(PooledBundleOrderCancelPCData.class, (Provider) PooledBundleOrderCancelHandlerFactory.create())
                    .put(VehicleChangeStatusUpdatePCData.class, (Provider) VehicleChangeStatusHandlerFactory.create(
                            () -> Preconditions.checkNotNullFromComponent(c.acknowledgeVehicleChangeReviewResultUseCase()),
                            (Provider) dispatchers, (Provider) AppCoroutineScope_Factory.create()))
                    .put(RideHailingRequestPCData.class, (Provider) RideHailingRequestHandlerFactory.create(context))
                    .put(OrderNewPCData.class, (Provider) OrderNewClickActionFactory.create())
                    .put(OrderNewFavPCData.class, (Provider) OrderNewFavClickActionFactory.create())
                    .put(OrderCancelPCData.class, (Provider) ReportFactory.create())
                    .put(OrderEditUpdatePCData.class, (Provider) ScreenFactory.create())
                    .put(InboxNewPCData.class, (Provider) RegistryFactory.create())
                    .put(InAppMessagePCData.class, (Provider) TrackerFactory.create())
                    .put(GracePeriodStatusUpdatePCData.class, (Provider) LaunchFactory.create())
                    .put(DriverReassignPCData.class, (Provider) PairRouterFactory.create(PermissionCheckerFactory.create(context), LocationEnabledChecker::new))
                    .put(DriverRejectPCData.class, (Provider) UnitFactory.create())
                    .put(DynamicStrategyOnlinePCData.class, (Provider) DynamicStrategyOnlineHandlerFactory.create(context, eventSink))
                    .put(OperationTaskPCData.class, (Provider) ReceiverFactory.create())
                    .put(DriverRegistrationReminderPCData.class, (Provider) TripleDependencyFactory.create(eventSink, PermissionCheckerFactory.create(context),
                            () -> Preconditions.checkNotNullFromComponent(c.loginSession())))
                    .put(FraudOrderPCData.class, (Provider) FraudOrderHandlerFactory.create(eventSink))
                    .build();
            return new PushClickActionHandler(listeners, Preconditions.checkNotNullFromComponent(c.appLogger()),
                    new PushEventTracker(Preconditions.checkNotNullFromComponent(c.sensorTrackerHandler()),
                            Preconditions.checkNotNullFromComponent(c.currentTimeProvider()), PushModuleFactory.providePushModule(),
                            new PushReceivedEventReporter(Preconditions.checkNotNullFromComponent(c.argus()),
                                    Preconditions.checkNotNullFromComponent(c.appConfigProvider()),
                                    Preconditions.checkNotNullFromComponent(c.driverInfoProvider()))));
        }

        /** The launch flow: region, launch config, region load, onboarding, update, privacy policy. */
        private LaunchFlowUseCase newLaunchFlowUseCase() {
            AppComponent c = appComponent;
            DriverLogger logger = Preconditions.checkNotNullFromComponent(c.appLogger());
            SetMetaDataUseCase setMetaDataUseCase = new SetMetaDataUseCase(
                    Preconditions.checkNotNullFromComponent(c.apiRouteProvider()),
                    Preconditions.checkNotNullFromComponent(c.appConfigProvider()),
                    Preconditions.checkNotNullFromComponent(c.appPreferencesProvider()),
                    Preconditions.checkNotNullFromComponent(c.commonConfigProvider()),
                    Preconditions.checkNotNullFromComponent(c.odokoRepository()),
                    Preconditions.checkNotNullFromComponent(c.sdkInitialProvider()),
                    logger);
            SetCommonConfigUseCase setCommonConfigUseCase = new SetCommonConfigUseCase(
                    Preconditions.checkNotNullFromComponent(c.commonConfigProvider()),
                    Preconditions.checkNotNullFromComponent(c.dcrmWebConfigProvider()),
                    Preconditions.checkNotNullFromComponent(c.orderFilterDataSourceRepository()),
                    logger);
            SetWebLinkUseCase setWebLinkUseCase = new SetWebLinkUseCase(
                    Preconditions.checkNotNullFromComponent(c.commonConfigProvider()),
                    logger);
            return new LaunchFlowUseCase(
                    Preconditions.checkNotNullFromComponent(c.appConfigProvider()),
                    Preconditions.checkNotNullFromComponent(c.apiRouteProvider()),
                    Preconditions.checkNotNullFromComponent(c.urlConfigProvider()),
                    Preconditions.checkNotNullFromComponent(c.regionConfigRepository()),
                    new RegionResolver(
                            Preconditions.checkNotNullFromComponent(c.apiRouteProvider()),
                            Preconditions.checkNotNullFromComponent(c.appConfigProvider()),
                            Preconditions.checkNotNullFromComponent(c.urlConfigProvider()),
                            Preconditions.checkNotNullFromComponent(c.regionConfigRepository()),
                            logger),
                    new RetrieveMetaUseCase(
                            Preconditions.checkNotNullFromComponent(c.appConfigProvider()),
                            Preconditions.checkNotNullFromComponent(c.driverInfoProvider()),
                            Preconditions.checkNotNullFromComponent(c.meta2Repository()),
                            setMetaDataUseCase,
                            Preconditions.checkNotNullFromComponent(c.currentTimeProvider())),
                    new AppLaunchLoader(
                            Preconditions.checkNotNullFromComponent(c.appConfigProvider()),
                            Preconditions.checkNotNullFromComponent(c.apiRouteProvider()),
                            Preconditions.checkNotNullFromComponent(c.driverInfoProvider()),
                            Preconditions.checkNotNullFromComponent(c.currencyRepository()),
                            Preconditions.checkNotNullFromComponent(c.commonConfigRepository()),
                            Preconditions.checkNotNullFromComponent(c.webLinkRepository()),
                            setCommonConfigUseCase,
                            setWebLinkUseCase,
                            Preconditions.checkNotNullFromComponent(c.appCoroutineDispatchers()),
                            Preconditions.checkNotNullFromComponent(c.coroutineScope())),
                    new OnboardingStatusSyncer(
                            Preconditions.checkNotNullFromComponent(c.loginRepository()),
                            Preconditions.checkNotNullFromComponent(c.deliveryPlusRepository()),
                            Preconditions.checkNotNullFromComponent(c.driverOnboardingRepository()),
                            new FetchOnboardingStatusUseCase(
                                    Preconditions.checkNotNullFromComponent(c.driverOnboardingRepository())),
                            logger),
                    new LaunchCoordinator(
                            Preconditions.checkNotNullFromComponent(c.appConfigProvider()),
                            Preconditions.checkNotNullFromComponent(c.driverInfoProvider()),
                            Preconditions.checkNotNullFromComponent(c.currencyRepository()),
                            Preconditions.checkNotNullFromComponent(c.commonConfigRepository()),
                            Preconditions.checkNotNullFromComponent(c.regionConfigRepository()),
                            Preconditions.checkNotNullFromComponent(c.meta2Repository()),
                            Preconditions.checkNotNullFromComponent(c.webLinkRepository()),
                            setMetaDataUseCase,
                            setCommonConfigUseCase,
                            setWebLinkUseCase,
                            Preconditions.checkNotNullFromComponent(c.currentTimeProvider()),
                            Preconditions.checkNotNullFromComponent(c.coroutineScope())),
                    new RetrievePrivacyPolicyUseCase(
                            Preconditions.checkNotNullFromComponent(c.privacyPolicyRepository()),
                            Preconditions.checkNotNullFromComponent(c.driverInfoProvider()),
                            logger),
                    Preconditions.checkNotNullFromComponent(c.marketConfigRepository()));
        }
    }
}
