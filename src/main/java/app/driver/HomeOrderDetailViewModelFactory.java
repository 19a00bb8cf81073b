/*
 * Builds HomeOrderDetailViewModel instances from forty dependency providers plus a
 * SavedStateHandle supplied on each call. The constructor, or the static create that calls it,
 * only stores the providers. createViewModel then calls get on every provider in a fixed order and
 * passes the results, with the handle first, to the static newViewModel, which hands them by
 * position to the view model constructor. Apart from those final provider references the class
 * keeps no state, so one instance can serve any number of createViewModel calls.
 * HomeOrderDetailViewModelProvider in this package forwards its creation requests here.
 */
package app.driver;

import javax.inject.Provider;
import androidx.lifecycle.SavedStateHandle;

import com.garterio.app_common.manager.OrderPickUpDistanceHelper;
import com.garterio.common_android.monitor.impl.OrderFlowMonitor;
import com.garterio.driver.module_home.mvvm.viewmodel.HomeOrderDetailViewModel;
import com.garterio.driver.module_home.mvvm.viewmodel.ShowTooltipsHelper;
import com.garterio.global.driver.domain.login.ILoginRepository;

import org.simple.eventbus.EventBus;

/**
 * Unlike the single-dependency factories in this package, it does not implement Factory, whose get
 * takes no arguments; each view model here also needs a SavedStateHandle that only the caller can
 * pass, so the entry point is createViewModel. The same dependency list appears in the fields, the
 * constructor, create, createViewModel and newViewModel, always in the same order. Adding,
 * removing or reordering one means changing every copy and the HomeOrderDetailViewModel
 * constructor together, because the arguments are matched by position.
 */
public final class HomeOrderDetailViewModelFactory {
    /**
     * Every field holds a Provider rather than the dependency itself, so nothing is obtained until
     * createViewModel runs, and each such call asks every provider again; whether that yields a
     * shared object or a new one is decided by how the provider was bound, not by this class.
     */
    private final Provider<DriverWalletRepository> walletRepository2Provider;
    private final Provider<DriverAccountService> driverAccountServiceProvider;
    /**
     * Several field names don't match the type they provide, as here where an ErrorResolver sits
     * under networkErrorCheckerProvider; when wiring or reading these, go by the generic type,
     * which is what the compiler checks.
     */
    private final Provider<ErrorResolver> networkErrorCheckerProvider;
    private final Provider<OrderApiService> orderApiServiceProvider;
    private final Provider<OrderExceptionMapper> orderExceptionMapperProvider;
    private final Provider<PickUpErrorMapper> pickUpErrorMapperProvider;
    private final Provider<TimeProvider> timeProviderProvider;
    private final Provider<OrderFlowMonitor> orderFlowMonitorProvider;
    private final Provider<RouteRepository> routeRepositoryProvider;
    /**
     * CommonConfigStore also goes to PriceBreakdownMapperFactory and
     * PriceBreakdownViewModelFactory under the same field name; whether all of them see one store
     * depends on the binding behind their providers.
     */
    private final Provider<CommonConfigStore> settingsStore2Provider;
    private final Provider<DriverAccountInfoUseCase> driverAccountInfoUseCaseProvider;
    /**
     * The EventSink type is also passed to PriceBreakdownViewModel and set on
     * DepositHPayWebViewActivity by its members injector.
     */
    private final Provider<EventSink> eventSinkProvider;
    private final Provider<AnalyticsEventListener> eventListener2Provider;
    /**
     * Triple3Holder is also a dependency of PriceBreakdownViewModelFactory.
     */
    private final Provider<Triple3Holder> triple3HolderProvider;
    private final Provider<OnboardingStatusChecker> onboardingStatusCheckerProvider;
    private final Provider<FetchOnboardingStatusUseCase> fetchOnboardingStatusUseCaseProvider;
    private final Provider<ILoginRepository> loginRepositoryProvider;
    /**
     * A LatestMatchTimeRepository held under the name keyValueStore4Provider; newViewModel keeps
     * the matching parameter name keyValueStore4.
     */
    private final Provider<LatestMatchTimeRepository> keyValueStore4Provider;
    private final Provider<DeliveryRequest> deliveryRequestProvider;
    /**
     * PriceTransformer is the same type PriceBreakdownMapperFactory receives as
     * priceFormatter2Provider, next to a separate PriceFormatter.
     */
    private final Provider<PriceTransformer> priceFormatter2Provider;
    /**
     * Holds an OrderConfigHolder, whatever the field name suggests.
     */
    private final Provider<OrderConfigHolder> orderPriceResolverProvider;
    private final Provider<OrderDialogResolver> orderDialogResolverProvider;
    private final Provider<ConnectionStateListener> connectionStateListenerProvider;
    /**
     * CanViewOrderCheckerFactory in this package builds this type from a ViewStateSource.
     */
    private final Provider<CanViewOrderChecker> canViewOrderCheckerProvider;
    private final Provider<DriverLogger> logger5Provider;
    private final Provider<OrderBadgesBuilder> orderBadgesBuilderProvider;
    private final Provider<OrderDetailFormatter> orderDetailFormatterProvider;
    private final Provider<OrderPickUpDistanceHelper> orderPickUpDistanceHelperProvider;
    private final Provider<OrderPriceMapper> orderPriceMapperProvider;
    private final Provider<PickUpStaticInfoFactory> pickUpStaticInfoFactoryProvider;
    private final Provider<PickUpInfoBuilder> pickUpInfoBuilderProvider;
    private final Provider<ItemDetailsBuilder> itemDetailsBuilderProvider;
    private final Provider<OrderRemarkClipboardHelper> clipboardHelper2Provider;
    private final Provider<ResourceResolver> resourceProviderProvider;
    /**
     * PickUpStaticInfoMapperFactory in this package builds this type from a PickUpTimeFormatter.
     */
    private final Provider<PickUpStaticInfoMapper> pickUpStaticInfoMapperProvider;
    private final Provider<EventBus> eventBusProvider;
    /**
     * PickUpFooterMapperFactory in this package builds this type from a Context.
     */
    private final Provider<PickUpFooterMapper> pickUpFooterMapperProvider;
    /**
     * Holds an OrderStatusPoller, whatever the field name suggests.
     */
    private final Provider<OrderStatusPoller> orderStatusHandlerProvider;
    private final Provider<PickUpCountdownController> pickUpCountdownControllerProvider;
    private final Provider<ShowTooltipsHelper> showTooltipsHelperProvider;

    /**
     * Only stores the forty providers and calls none of them, so building the factory creates no
     * dependencies and cannot fail because of them. Providers are not checked for null here; a
     * null one surfaces only later, as a NullPointerException from createViewModel when its get is
     * called.
     */
    public HomeOrderDetailViewModelFactory(
            Provider<DriverWalletRepository> walletRepository2Provider,
            Provider<DriverAccountService> driverAccountServiceProvider,
            Provider<ErrorResolver> networkErrorCheckerProvider,
            Provider<OrderApiService> orderApiServiceProvider,
            Provider<OrderExceptionMapper> orderExceptionMapperProvider,
            Provider<PickUpErrorMapper> pickUpErrorMapperProvider,
            Provider<TimeProvider> timeProviderProvider,
            Provider<OrderFlowMonitor> orderFlowMonitorProvider,
            Provider<RouteRepository> routeRepositoryProvider,
            Provider<CommonConfigStore> settingsStore2Provider,
            Provider<DriverAccountInfoUseCase> driverAccountInfoUseCaseProvider,
            Provider<EventSink> eventSinkProvider,
            Provider<AnalyticsEventListener> eventListener2Provider,
            Provider<Triple3Holder> triple3HolderProvider,
            Provider<OnboardingStatusChecker> onboardingStatusCheckerProvider,
            Provider<FetchOnboardingStatusUseCase> fetchOnboardingStatusUseCaseProvider,
            Provider<ILoginRepository> loginRepositoryProvider,
            Provider<LatestMatchTimeRepository> keyValueStore4Provider,
            Provider<DeliveryRequest> deliveryRequestProvider,
            Provider<PriceTransformer> priceFormatter2Provider,
            Provider<OrderConfigHolder> orderPriceResolverProvider,
            Provider<OrderDialogResolver> orderDialogResolverProvider,
            Provider<ConnectionStateListener> connectionStateListenerProvider,
            Provider<CanViewOrderChecker> canViewOrderCheckerProvider,
            Provider<DriverLogger> logger5Provider,
            Provider<OrderBadgesBuilder> orderBadgesBuilderProvider,
            Provider<OrderDetailFormatter> orderDetailFormatterProvider,
            Provider<OrderPickUpDistanceHelper> orderPickUpDistanceHelperProvider,
            Provider<OrderPriceMapper> orderPriceMapperProvider,
            Provider<PickUpStaticInfoFactory> pickUpStaticInfoFactoryProvider,
            Provider<PickUpInfoBuilder> pickUpInfoBuilderProvider,
            Provider<ItemDetailsBuilder> itemDetailsBuilderProvider,
            Provider<OrderRemarkClipboardHelper> clipboardHelper2Provider,
            Provider<ResourceResolver> resourceProviderProvider,
            Provider<PickUpStaticInfoMapper> pickUpStaticInfoMapperProvider,
            Provider<EventBus> eventBusProvider,
            Provider<PickUpFooterMapper> pickUpFooterMapperProvider,
            Provider<OrderStatusPoller> orderStatusHandlerProvider,
            Provider<PickUpCountdownController> pickUpCountdownControllerProvider,
            Provider<ShowTooltipsHelper> showTooltipsHelperProvider
    ) {
        // Each parameter is stored in the field of the same name; because every field is final,
        // the compiler rejects a constructor that leaves one unassigned.
        this.walletRepository2Provider = walletRepository2Provider;
        this.driverAccountServiceProvider = driverAccountServiceProvider;
        this.networkErrorCheckerProvider = networkErrorCheckerProvider;
        this.orderApiServiceProvider = orderApiServiceProvider;
        this.orderExceptionMapperProvider = orderExceptionMapperProvider;
        this.pickUpErrorMapperProvider = pickUpErrorMapperProvider;
        this.timeProviderProvider = timeProviderProvider;
        this.orderFlowMonitorProvider = orderFlowMonitorProvider;
        this.routeRepositoryProvider = routeRepositoryProvider;
        this.settingsStore2Provider = settingsStore2Provider;
        this.driverAccountInfoUseCaseProvider = driverAccountInfoUseCaseProvider;
        this.eventSinkProvider = eventSinkProvider;
        this.eventListener2Provider = eventListener2Provider;
        this.triple3HolderProvider = triple3HolderProvider;
        this.onboardingStatusCheckerProvider = onboardingStatusCheckerProvider;
        this.fetchOnboardingStatusUseCaseProvider = fetchOnboardingStatusUseCaseProvider;
        this.loginRepositoryProvider = loginRepositoryProvider;
        this.keyValueStore4Provider = keyValueStore4Provider;
        this.deliveryRequestProvider = deliveryRequestProvider;
        this.priceFormatter2Provider = priceFormatter2Provider;
        this.orderPriceResolverProvider = orderPriceResolverProvider;
        this.orderDialogResolverProvider = orderDialogResolverProvider;
        this.connectionStateListenerProvider = connectionStateListenerProvider;
        this.canViewOrderCheckerProvider = canViewOrderCheckerProvider;
        this.logger5Provider = logger5Provider;
        this.orderBadgesBuilderProvider = orderBadgesBuilderProvider;
        this.orderDetailFormatterProvider = orderDetailFormatterProvider;
        this.orderPickUpDistanceHelperProvider = orderPickUpDistanceHelperProvider;
        this.orderPriceMapperProvider = orderPriceMapperProvider;
        this.pickUpStaticInfoFactoryProvider = pickUpStaticInfoFactoryProvider;
        this.pickUpInfoBuilderProvider = pickUpInfoBuilderProvider;
        this.itemDetailsBuilderProvider = itemDetailsBuilderProvider;
        this.clipboardHelper2Provider = clipboardHelper2Provider;
        this.resourceProviderProvider = resourceProviderProvider;
        this.pickUpStaticInfoMapperProvider = pickUpStaticInfoMapperProvider;
        this.eventBusProvider = eventBusProvider;
        this.pickUpFooterMapperProvider = pickUpFooterMapperProvider;
        this.orderStatusHandlerProvider = orderStatusHandlerProvider;
        this.pickUpCountdownControllerProvider = pickUpCountdownControllerProvider;
        this.showTooltipsHelperProvider = showTooltipsHelperProvider;
    }

    /**
     * Resolves every dependency at call time and builds one view model. Java evaluates the
     * arguments left to right, so the providers are asked in field order,
     * walletRepository2Provider first and showTooltipsHelperProvider last. If, say, the tenth
     * provider throws, the first nine values have already been obtained, the remaining thirty are
     * never requested, and no view model is built. The handle is passed through unchanged and not
     * stored in the factory, so each call can use a different one.
     */
    public HomeOrderDetailViewModel createViewModel(
            SavedStateHandle savedStateHandle
    ) {
        // Going through newViewModel means this path and any direct caller of it reach the view
        // model constructor with the same argument order.
        return newViewModel(
                savedStateHandle,
                walletRepository2Provider.get(),
                driverAccountServiceProvider.get(),
                networkErrorCheckerProvider.get(),
                orderApiServiceProvider.get(),
                orderExceptionMapperProvider.get(),
                pickUpErrorMapperProvider.get(),
                timeProviderProvider.get(),
                orderFlowMonitorProvider.get(),
                routeRepositoryProvider.get(),
                settingsStore2Provider.get(),
                driverAccountInfoUseCaseProvider.get(),
                eventSinkProvider.get(),
                eventListener2Provider.get(),
                triple3HolderProvider.get(),
                onboardingStatusCheckerProvider.get(),
                fetchOnboardingStatusUseCaseProvider.get(),
                loginRepositoryProvider.get(),
                keyValueStore4Provider.get(),
                deliveryRequestProvider.get(),
                priceFormatter2Provider.get(),
                orderPriceResolverProvider.get(),
                orderDialogResolverProvider.get(),
                connectionStateListenerProvider.get(),
                canViewOrderCheckerProvider.get(),
                logger5Provider.get(),
                orderBadgesBuilderProvider.get(),
                orderDetailFormatterProvider.get(),
                orderPickUpDistanceHelperProvider.get(),
                orderPriceMapperProvider.get(),
                pickUpStaticInfoFactoryProvider.get(),
                pickUpInfoBuilderProvider.get(),
                itemDetailsBuilderProvider.get(),
                clipboardHelper2Provider.get(),
                resourceProviderProvider.get(),
                pickUpStaticInfoMapperProvider.get(),
                eventBusProvider.get(),
                pickUpFooterMapperProvider.get(),
                orderStatusHandlerProvider.get(),
                pickUpCountdownControllerProvider.get(),
                showTooltipsHelperProvider.get()
        );
    }

    /**
     * Static entry equal to calling the constructor: it takes the same forty providers in the same
     * order and returns a new factory on every call, keeping nothing between calls.
     */
    public static HomeOrderDetailViewModelFactory create(
            Provider<DriverWalletRepository> walletRepository2Provider,
            Provider<DriverAccountService> driverAccountServiceProvider,
            Provider<ErrorResolver> networkErrorCheckerProvider,
            Provider<OrderApiService> orderApiServiceProvider,
            Provider<OrderExceptionMapper> orderExceptionMapperProvider,
            Provider<PickUpErrorMapper> pickUpErrorMapperProvider,
            Provider<TimeProvider> timeProviderProvider,
            Provider<OrderFlowMonitor> orderFlowMonitorProvider,
            Provider<RouteRepository> routeRepositoryProvider,
            Provider<CommonConfigStore> settingsStore2Provider,
            Provider<DriverAccountInfoUseCase> driverAccountInfoUseCaseProvider,
            Provider<EventSink> eventSinkProvider,
            Provider<AnalyticsEventListener> eventListener2Provider,
            Provider<Triple3Holder> triple3HolderProvider,
            Provider<OnboardingStatusChecker> onboardingStatusCheckerProvider,
            Provider<FetchOnboardingStatusUseCase> fetchOnboardingStatusUseCaseProvider,
            Provider<ILoginRepository> loginRepositoryProvider,
            Provider<LatestMatchTimeRepository> keyValueStore4Provider,
            Provider<DeliveryRequest> deliveryRequestProvider,
            Provider<PriceTransformer> priceFormatter2Provider,
            Provider<OrderConfigHolder> orderPriceResolverProvider,
            Provider<OrderDialogResolver> orderDialogResolverProvider,
            Provider<ConnectionStateListener> connectionStateListenerProvider,
            Provider<CanViewOrderChecker> canViewOrderCheckerProvider,
            Provider<DriverLogger> logger5Provider,
            Provider<OrderBadgesBuilder> orderBadgesBuilderProvider,
            Provider<OrderDetailFormatter> orderDetailFormatterProvider,
            Provider<OrderPickUpDistanceHelper> orderPickUpDistanceHelperProvider,
            Provider<OrderPriceMapper> orderPriceMapperProvider,
            Provider<PickUpStaticInfoFactory> pickUpStaticInfoFactoryProvider,
            Provider<PickUpInfoBuilder> pickUpInfoBuilderProvider,
            Provider<ItemDetailsBuilder> itemDetailsBuilderProvider,
            Provider<OrderRemarkClipboardHelper> clipboardHelper2Provider,
            Provider<ResourceResolver> resourceProviderProvider,
            Provider<PickUpStaticInfoMapper> pickUpStaticInfoMapperProvider,
            Provider<EventBus> eventBusProvider,
            Provider<PickUpFooterMapper> pickUpFooterMapperProvider,
            Provider<OrderStatusPoller> orderStatusHandlerProvider,
            Provider<PickUpCountdownController> pickUpCountdownControllerProvider,
            Provider<ShowTooltipsHelper> showTooltipsHelperProvider
    ) {
        // Arguments are forwarded unchanged, in the order the constructor declares them.
        return new HomeOrderDetailViewModelFactory(
                walletRepository2Provider,
                driverAccountServiceProvider,
                networkErrorCheckerProvider,
                orderApiServiceProvider,
                orderExceptionMapperProvider,
                pickUpErrorMapperProvider,
                timeProviderProvider,
                orderFlowMonitorProvider,
                routeRepositoryProvider,
                settingsStore2Provider,
                driverAccountInfoUseCaseProvider,
                eventSinkProvider,
                eventListener2Provider,
                triple3HolderProvider,
                onboardingStatusCheckerProvider,
                fetchOnboardingStatusUseCaseProvider,
                loginRepositoryProvider,
                keyValueStore4Provider,
                deliveryRequestProvider,
                priceFormatter2Provider,
                orderPriceResolverProvider,
                orderDialogResolverProvider,
                connectionStateListenerProvider,
                canViewOrderCheckerProvider,
                logger5Provider,
                orderBadgesBuilderProvider,
                orderDetailFormatterProvider,
                orderPickUpDistanceHelperProvider,
                orderPriceMapperProvider,
                pickUpStaticInfoFactoryProvider,
                pickUpInfoBuilderProvider,
                itemDetailsBuilderProvider,
                clipboardHelper2Provider,
                resourceProviderProvider,
                pickUpStaticInfoMapperProvider,
                eventBusProvider,
                pickUpFooterMapperProvider,
                orderStatusHandlerProvider,
                pickUpCountdownControllerProvider,
                showTooltipsHelperProvider
        );
    }

    /**
     * Builds the view model from already resolved dependencies, with no providers involved, so a
     * caller holding concrete objects can create one directly. The handle comes first and the rest
     * follow the field order. The method adds no checks or defaults, so whatever it receives, null
     * included, reaches the HomeOrderDetailViewModel constructor as given.
     */
    public static HomeOrderDetailViewModel newViewModel(
            SavedStateHandle savedStateHandle,
            DriverWalletRepository walletRepository2,
            DriverAccountService driverAccountService,
            ErrorResolver networkErrorChecker,
            OrderApiService orderApiService,
            OrderExceptionMapper orderExceptionMapper,
            PickUpErrorMapper pickUpErrorMapper,
            TimeProvider timeProvider,
            OrderFlowMonitor orderFlowMonitor,
            RouteRepository routeRepository,
            CommonConfigStore settingsStore2,
            DriverAccountInfoUseCase driverAccountInfoUseCase,
            EventSink eventSink,
            AnalyticsEventListener eventListener2,
            Triple3Holder triple3Holder,
            OnboardingStatusChecker onboardingStatusChecker,
            FetchOnboardingStatusUseCase fetchOnboardingStatusUseCase,
            ILoginRepository loginRepository,
            LatestMatchTimeRepository keyValueStore4,
            DeliveryRequest deliveryRequest,
            PriceTransformer priceFormatter2,
            OrderConfigHolder orderPriceResolver,
            OrderDialogResolver orderDialogResolver,
            ConnectionStateListener connectionStateListener,
            CanViewOrderChecker canViewOrderChecker,
            DriverLogger logger5,
            OrderBadgesBuilder orderBadgesBuilder,
            OrderDetailFormatter orderDetailFormatter,
            OrderPickUpDistanceHelper orderPickUpDistanceHelper,
            OrderPriceMapper orderPriceMapper,
            PickUpStaticInfoFactory pickUpStaticInfoFactory,
            PickUpInfoBuilder pickUpInfoBuilder,
            ItemDetailsBuilder itemDetailsBuilder,
            OrderRemarkClipboardHelper clipboardHelper2,
            ResourceResolver resourceProvider,
            PickUpStaticInfoMapper pickUpStaticInfoMapper,
            EventBus eventBus,
            PickUpFooterMapper pickUpFooterMapper,
            OrderStatusPoller orderStatusHandler,
            PickUpCountdownController pickUpCountdownController,
            ShowTooltipsHelper showTooltipsHelper
    ) {
        // Every argument is matched by position; if the view model constructor's parameter order
        // changes, this list and every list above it must follow.
        return new HomeOrderDetailViewModel(
                savedStateHandle,
                walletRepository2,
                driverAccountService,
                networkErrorChecker,
                orderApiService,
                orderExceptionMapper,
                pickUpErrorMapper,
                timeProvider,
                orderFlowMonitor,
                routeRepository,
                settingsStore2,
                driverAccountInfoUseCase,
                eventSink,
                eventListener2,
                triple3Holder,
                onboardingStatusChecker,
                fetchOnboardingStatusUseCase,
                loginRepository,
                keyValueStore4,
                deliveryRequest,
                priceFormatter2,
                orderPriceResolver,
                orderDialogResolver,
                connectionStateListener,
                canViewOrderChecker,
                logger5,
                orderBadgesBuilder,
                orderDetailFormatter,
                orderPickUpDistanceHelper,
                orderPriceMapper,
                pickUpStaticInfoFactory,
                pickUpInfoBuilder,
                itemDetailsBuilder,
                clipboardHelper2,
                resourceProvider,
                pickUpStaticInfoMapper,
                eventBus,
                pickUpFooterMapper,
                orderStatusHandler,
                pickUpCountdownController,
                showTooltipsHelper
        );
    }
}
