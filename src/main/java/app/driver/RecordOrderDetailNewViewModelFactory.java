/*
 * Builds RecordOrderDetailNewViewModel from 47 injected providers. The constructor only stores the
 * providers. get resolves each one in the fixed parameter order and hands the results to
 * newInstance, which calls the view model constructor in that same order. Many of these
 * dependencies are themselves products of the other factories in this package, so a single get may
 * build a tree: for example CallActionHandler needs ContactService, which needs
 * ContactAccessPolicy, ContactUuidRecorder and PhoneNumberFetcher. create is the static path to a
 * factory and is equivalent to calling the constructor.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import com.garterio.common_android.monitor.impl.OrderFlowMonitor;
import com.garterio.driver.module_record.mvvm.orderdetails.RecordOrderDetailNewViewModel;
import com.garterio.lib_common.lifecycle.IAppForegroundBackgroundProvider;
import com.garterio.lib_common.rhsafetychecker.IRhSafetyChecker;

public final class RecordOrderDetailNewViewModelFactory implements Factory<RecordOrderDetailNewViewModel> {
  /**
   * First argument to newInstance. OrderRefresherFactory and PhoneNumberFetcherFactory also take
   * an OrderApiService, so the view model and those helpers may receive one shared service,
   * depending on this provider.
   */
  private final Provider<OrderApiService> orderApiServiceProvider;

  /**
   * Second argument; Triple3Holder appears in none of the other factories here.
   */
  private final Provider<Triple3Holder> triple3HolderProvider;

  /**
   * Third argument, a DeliveryRequest, obtained afresh from this provider each time get runs.
   */
  private final Provider<DeliveryRequest> deliveryRequestProvider;

  /**
   * Fourth argument, the ProfileInfo, which is handed straight to the view model constructor.
   */
  private final Provider<ProfileInfo> profileInfoProvider;

  /**
   * Fifth argument. DriverLogger is also taken by OrderFlowTracker (argument 39), by
   * EmergencyCallButtonViewModel (argument 42) and by OrderRefresher, which sits inside
   * OrderRefreshUseCase (argument 33).
   */
  private final Provider<DriverLogger> logger5Provider;

  /**
   * Sixth argument. The field is named like the wrapped type, but it holds a Provider whose get
   * yields the TimeProvider; HelpMenuBuilder (argument 40) also takes a TimeProvider.
   */
  private final Provider<TimeProvider> timeProvider;

  /**
   * Seventh argument; EventSink is also a constructor input of HelpMenuBuilder (argument 40) and
   * CallActionHandler (argument 37).
   */
  private final Provider<EventSink> eventSinkProvider;

  /**
   * Eighth argument, the WebLinkRepository.
   */
  private final Provider<WebLinkRepository> webLinkRepositoryProvider;

  /**
   * Ninth argument, the RefundStatusMapper.
   */
  private final Provider<RefundStatusMapper> refundStatusMapperProvider;

  /**
   * Tenth argument; OrderInfoLoaderFactory builds this type from an OrderCompletionHandler. It is
   * a different type from the SendBillUseCase held by orderInfoLoader2Provider.
   */
  private final Provider<OrderInfoLoader> orderInfoLoaderProvider;

  /**
   * Eleventh argument; the same OrderFlowMonitor type from the common monitor package is also an
   * input of CallActionHandler (argument 37).
   */
  private final Provider<OrderFlowMonitor> orderFlowMonitorProvider;

  /**
   * Twelfth argument; OrderFlowReporter is also passed into CallActionHandler.
   */
  private final Provider<OrderFlowReporter> orderFlowReporterProvider;

  /**
   * Thirteenth argument, the RouteRepository.
   */
  private final Provider<RouteRepository> routeRepositoryProvider;

  /**
   * Fourteenth argument, the DriverAccountInfoUseCase, which is separate from the
   * DriverAccountService at argument 20.
   */
  private final Provider<DriverAccountInfoUseCase> driverAccountInfoUseCaseProvider;

  /**
   * Fifteenth argument; OrderDetailFetcherFactory builds it from a RideOrderActionService and an
   * OngoingOrderSafetyLoader.
   */
  private final Provider<OrderDetailFetcher> orderDetailFetcherProvider;

  /**
   * Sixteenth argument; OrderFlowCoordinatorFactory builds it from an AdRemoteApi and an
   * OngoingOrderSafetyLoader.
   */
  private final Provider<OrderFlowCoordinator> orderFlowCoordinatorProvider;

  /**
   * Seventeenth argument. CommonConfigStore also reaches ContactAccessPolicy, ContactService and
   * HelpMenuBuilder, so the view model can see the config store both directly and through those
   * objects.
   */
  private final Provider<CommonConfigStore> settingsStore2Provider;

  /**
   * Eighteenth argument, the DialogFlagStore.
   */
  private final Provider<DialogFlagStore> dialogFlagStoreProvider;

  /**
   * Nineteenth argument; FlagAdapter is also an input of CallActionHandler.
   */
  private final Provider<FlagAdapter> flagAdapterProvider;

  /**
   * Twentieth argument; DriverAccountService is also an input of ContactAccessPolicy and
   * ContactUuidRecorder, on the contact path under CallActionHandler.
   */
  private final Provider<DriverAccountService> driverAccountServiceProvider;

  /**
   * Twenty-first argument; ItemInfoMapperFactory builds the mapper with no inputs.
   */
  private final Provider<ItemInfoMapper> itemInfoMapperProvider;

  /**
   * Twenty-second argument; OrderContactPresenterFactory builds it from a ResourceResolver and a
   * ChatEventSource.
   */
  private final Provider<OrderContactPresenter> orderContactPresenterProvider;

  /**
   * Twenty-third argument; OrderSummaryFactoryFactory builds it from an Android Context and a
   * PriceFormatter.
   */
  private final Provider<OrderSummaryFactory> orderSummaryFactoryProvider;

  /**
   * Twenty-fourth argument, the PickUpStatusHandler.
   */
  private final Provider<PickUpStatusHandler> pickUpStatusHandlerProvider;

  /**
   * Twenty-fifth argument, the OngoingStatusHandler.
   */
  private final Provider<OngoingStatusHandler> ongoingStatusHandlerProvider;

  /**
   * Twenty-sixth argument, the LoadGoodsUseCase.
   */
  private final Provider<LoadGoodsUseCase> loadGoodsUseCaseProvider;

  /**
   * Twenty-seventh argument, the OrderInfoUpdater.
   */
  private final Provider<OrderInfoUpdater> orderInfoUpdaterProvider;

  /**
   * Twenty-eighth argument, the GeofenceStopHandler; the GeofenceArrivalChecker comes later, as
   * argument 34.
   */
  private final Provider<GeofenceStopHandler> geofenceStopHandlerProvider;

  /**
   * Twenty-ninth argument, the EnrouteMidStopHandler.
   */
  private final Provider<EnrouteMidStopHandler> enrouteMidStopHandlerProvider;

  /**
   * Thirtieth argument; holds a CompleteUnloadingUseCase and fills the newInstance parameter
   * orderDetailUseCase2.
   */
  private final Provider<CompleteUnloadingUseCase> orderDetailUseCase2Provider;

  /**
   * Thirty-first argument, the OrderDelegate.
   */
  private final Provider<OrderDelegate> orderDelegateProvider;

  /**
   * Thirty-second argument; holds a SendBillUseCase and fills the parameter orderInfoLoader2, not
   * the OrderInfoLoader at argument 10.
   */
  private final Provider<SendBillUseCase> orderInfoLoader2Provider;

  /**
   * Thirty-third argument; OrderRefreshUseCaseFactory wraps one OrderRefresher, which in turn
   * needs an OrderApiService, an OngoingOrderSafetyLoader and a DriverLogger.
   */
  private final Provider<OrderRefreshUseCase> orderRefreshUseCaseProvider;

  /**
   * Thirty-fourth argument, the GeofenceArrivalChecker.
   */
  private final Provider<GeofenceArrivalChecker> geofenceArrivalCheckerProvider;

  /**
   * Thirty-fifth argument, the ReceiveOrderEditPushUseCase.
   */
  private final Provider<ReceiveOrderEditPushUseCase> receiveOrderEditPushUseCaseProvider;

  /**
   * Thirty-sixth argument; IAppForegroundBackgroundProvider comes from the lib_common lifecycle
   * package, and the value get returns is itself that provider interface.
   */
  private final Provider<IAppForegroundBackgroundProvider> appForegroundProvider;

  /**
   * Thirty-seventh argument; OrderDetailDataFactory is the Factory for CallActionHandler here, and
   * the handler's ContactService input brings in ContactAccessPolicy, ContactUuidRecorder and
   * PhoneNumberFetcher.
   */
  private final Provider<CallActionHandler> callActionHandlerProvider;

  /**
   * Thirty-eighth argument, the NetworkStatusMonitor.
   */
  private final Provider<NetworkStatusMonitor> networkStatusMonitorProvider;

  /**
   * Thirty-ninth argument; OrderFlowTrackerFactory builds it from a DriverLogger.
   */
  private final Provider<OrderFlowTracker> orderFlowTrackerProvider;

  /**
   * Fortieth argument; HelpMenuBuilderFactory needs six inputs to build it.
   */
  private final Provider<HelpMenuBuilder> helpMenuBuilderProvider;

  /**
   * Forty-first argument, the StatusTextBuilder.
   */
  private final Provider<StatusTextBuilder> statusTextBuilderProvider;

  /**
   * Forty-second argument; EmergencyCallButtonViewModelFactory builds this nested view model from
   * a UiToggleStore and a DriverLogger.
   */
  private final Provider<EmergencyCallButtonViewModel> emergencyCallButtonViewModelProvider;

  /**
   * Forty-third argument; the field holds a Provider, and calling get on it yields the
   * ValueProvider instance.
   */
  private final Provider<ValueProvider> valueProvider;

  /**
   * Forty-fourth argument, the MapNavigator.
   */
  private final Provider<MapNavigator> mapNavigatorProvider;

  /**
   * Forty-fifth argument, the NavigationTracker.
   */
  private final Provider<NavigationTracker> navigationTrackerProvider;

  /**
   * Forty-sixth argument, the ChatMessageStore.
   */
  private final Provider<ChatMessageStore> chatMessageStoreProvider;

  /**
   * Forty-seventh and last argument; IRhSafetyChecker comes from the lib_common package.
   */
  private final Provider<IRhSafetyChecker> rhSafetyCheckerProvider;

  /**
   * Only stores the 47 providers; nothing is resolved until get, so building the factory creates
   * none of the dependencies.
   */
  public RecordOrderDetailNewViewModelFactory(Provider<OrderApiService> orderApiServiceProvider,
      Provider<Triple3Holder> triple3HolderProvider,
      Provider<DeliveryRequest> deliveryRequestProvider,
      Provider<ProfileInfo> profileInfoProvider, Provider<DriverLogger> logger5Provider,
      Provider<TimeProvider> timeProvider, Provider<EventSink> eventSinkProvider,
      Provider<WebLinkRepository> webLinkRepositoryProvider,
      Provider<RefundStatusMapper> refundStatusMapperProvider,
      Provider<OrderInfoLoader> orderInfoLoaderProvider,
      Provider<OrderFlowMonitor> orderFlowMonitorProvider,
      Provider<OrderFlowReporter> orderFlowReporterProvider,
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<DriverAccountInfoUseCase> driverAccountInfoUseCaseProvider,
      Provider<OrderDetailFetcher> orderDetailFetcherProvider,
      Provider<OrderFlowCoordinator> orderFlowCoordinatorProvider,
      Provider<CommonConfigStore> settingsStore2Provider,
      Provider<DialogFlagStore> dialogFlagStoreProvider,
      Provider<FlagAdapter> flagAdapterProvider,
      Provider<DriverAccountService> driverAccountServiceProvider,
      Provider<ItemInfoMapper> itemInfoMapperProvider,
      Provider<OrderContactPresenter> orderContactPresenterProvider,
      Provider<OrderSummaryFactory> orderSummaryFactoryProvider,
      Provider<PickUpStatusHandler> pickUpStatusHandlerProvider,
      Provider<OngoingStatusHandler> ongoingStatusHandlerProvider,
      Provider<LoadGoodsUseCase> loadGoodsUseCaseProvider,
      Provider<OrderInfoUpdater> orderInfoUpdaterProvider,
      Provider<GeofenceStopHandler> geofenceStopHandlerProvider,
      Provider<EnrouteMidStopHandler> enrouteMidStopHandlerProvider,
      Provider<CompleteUnloadingUseCase> orderDetailUseCase2Provider,
      Provider<OrderDelegate> orderDelegateProvider,
      Provider<SendBillUseCase> orderInfoLoader2Provider,
      Provider<OrderRefreshUseCase> orderRefreshUseCaseProvider,
      Provider<GeofenceArrivalChecker> geofenceArrivalCheckerProvider,
      Provider<ReceiveOrderEditPushUseCase> receiveOrderEditPushUseCaseProvider,
      Provider<IAppForegroundBackgroundProvider> appForegroundProvider,
      Provider<CallActionHandler> callActionHandlerProvider,
      Provider<NetworkStatusMonitor> networkStatusMonitorProvider,
      Provider<OrderFlowTracker> orderFlowTrackerProvider,
      Provider<HelpMenuBuilder> helpMenuBuilderProvider,
      Provider<StatusTextBuilder> statusTextBuilderProvider,
      Provider<EmergencyCallButtonViewModel> emergencyCallButtonViewModelProvider,
      Provider<ValueProvider> valueProvider, Provider<MapNavigator> mapNavigatorProvider,
      Provider<NavigationTracker> navigationTrackerProvider,
      Provider<ChatMessageStore> chatMessageStoreProvider,
      Provider<IRhSafetyChecker> rhSafetyCheckerProvider) {
    // No provider is checked here; a null one shows up as a NullPointerException only when get
    // calls it.
    this.orderApiServiceProvider = orderApiServiceProvider;
    this.triple3HolderProvider = triple3HolderProvider;
    this.deliveryRequestProvider = deliveryRequestProvider;
    this.profileInfoProvider = profileInfoProvider;
    this.logger5Provider = logger5Provider;
    this.timeProvider = timeProvider;
    this.eventSinkProvider = eventSinkProvider;
    this.webLinkRepositoryProvider = webLinkRepositoryProvider;
    this.refundStatusMapperProvider = refundStatusMapperProvider;
    this.orderInfoLoaderProvider = orderInfoLoaderProvider;
    this.orderFlowMonitorProvider = orderFlowMonitorProvider;
    this.orderFlowReporterProvider = orderFlowReporterProvider;
    this.routeRepositoryProvider = routeRepositoryProvider;
    this.driverAccountInfoUseCaseProvider = driverAccountInfoUseCaseProvider;
    this.orderDetailFetcherProvider = orderDetailFetcherProvider;
    this.orderFlowCoordinatorProvider = orderFlowCoordinatorProvider;
    this.settingsStore2Provider = settingsStore2Provider;
    this.dialogFlagStoreProvider = dialogFlagStoreProvider;
    this.flagAdapterProvider = flagAdapterProvider;
    this.driverAccountServiceProvider = driverAccountServiceProvider;
    this.itemInfoMapperProvider = itemInfoMapperProvider;
    this.orderContactPresenterProvider = orderContactPresenterProvider;
    this.orderSummaryFactoryProvider = orderSummaryFactoryProvider;
    this.pickUpStatusHandlerProvider = pickUpStatusHandlerProvider;
    this.ongoingStatusHandlerProvider = ongoingStatusHandlerProvider;
    this.loadGoodsUseCaseProvider = loadGoodsUseCaseProvider;
    this.orderInfoUpdaterProvider = orderInfoUpdaterProvider;
    this.geofenceStopHandlerProvider = geofenceStopHandlerProvider;
    this.enrouteMidStopHandlerProvider = enrouteMidStopHandlerProvider;
    this.orderDetailUseCase2Provider = orderDetailUseCase2Provider;
    this.orderDelegateProvider = orderDelegateProvider;
    this.orderInfoLoader2Provider = orderInfoLoader2Provider;
    this.orderRefreshUseCaseProvider = orderRefreshUseCaseProvider;
    this.geofenceArrivalCheckerProvider = geofenceArrivalCheckerProvider;
    this.receiveOrderEditPushUseCaseProvider = receiveOrderEditPushUseCaseProvider;
    this.appForegroundProvider = appForegroundProvider;
    this.callActionHandlerProvider = callActionHandlerProvider;
    this.networkStatusMonitorProvider = networkStatusMonitorProvider;
    this.orderFlowTrackerProvider = orderFlowTrackerProvider;
    this.helpMenuBuilderProvider = helpMenuBuilderProvider;
    this.statusTextBuilderProvider = statusTextBuilderProvider;
    this.emergencyCallButtonViewModelProvider = emergencyCallButtonViewModelProvider;
    this.valueProvider = valueProvider;
    this.mapNavigatorProvider = mapNavigatorProvider;
    this.navigationTrackerProvider = navigationTrackerProvider;
    this.chatMessageStoreProvider = chatMessageStoreProvider;
    this.rhSafetyCheckerProvider = rhSafetyCheckerProvider;
  }

  /**
   * get resolves the providers one at a time from left to right. A provider that throws stops
   * every later one from being called, and no view model is built. Each successful call returns a
   * new view model.
   */
  @Override
  public RecordOrderDetailNewViewModel get() {
    // Argument order must match newInstance exactly. Several neighbours share types with similar
    // names, such as OrderInfoLoader and SendBillUseCase, so a swap of same-typed entries would
    // still compile.
    return newInstance(orderApiServiceProvider.get(), triple3HolderProvider.get(), deliveryRequestProvider.get(), profileInfoProvider.get(), logger5Provider.get(), timeProvider.get(), eventSinkProvider.get(), webLinkRepositoryProvider.get(), refundStatusMapperProvider.get(), orderInfoLoaderProvider.get(), orderFlowMonitorProvider.get(), orderFlowReporterProvider.get(), routeRepositoryProvider.get(), driverAccountInfoUseCaseProvider.get(), orderDetailFetcherProvider.get(), orderFlowCoordinatorProvider.get(), settingsStore2Provider.get(), dialogFlagStoreProvider.get(), flagAdapterProvider.get(), driverAccountServiceProvider.get(), itemInfoMapperProvider.get(), orderContactPresenterProvider.get(), orderSummaryFactoryProvider.get(), pickUpStatusHandlerProvider.get(), ongoingStatusHandlerProvider.get(), loadGoodsUseCaseProvider.get(), orderInfoUpdaterProvider.get(), geofenceStopHandlerProvider.get(), enrouteMidStopHandlerProvider.get(), orderDetailUseCase2Provider.get(), orderDelegateProvider.get(), orderInfoLoader2Provider.get(), orderRefreshUseCaseProvider.get(), geofenceArrivalCheckerProvider.get(), receiveOrderEditPushUseCaseProvider.get(), appForegroundProvider.get(), callActionHandlerProvider.get(), networkStatusMonitorProvider.get(), orderFlowTrackerProvider.get(), helpMenuBuilderProvider.get(), statusTextBuilderProvider.get(), emergencyCallButtonViewModelProvider.get(), valueProvider.get(), mapNavigatorProvider.get(), navigationTrackerProvider.get(), chatMessageStoreProvider.get(), rhSafetyCheckerProvider.get());
  }

  /**
   * Same as calling the constructor; each call yields a separate factory, unlike the single shared
   * instance that ItemInfoMapperFactory.create returns.
   */
  public static RecordOrderDetailNewViewModelFactory create(
      Provider<OrderApiService> orderApiServiceProvider,
      Provider<Triple3Holder> triple3HolderProvider,
      Provider<DeliveryRequest> deliveryRequestProvider,
      Provider<ProfileInfo> profileInfoProvider, Provider<DriverLogger> logger5Provider,
      Provider<TimeProvider> timeProvider, Provider<EventSink> eventSinkProvider,
      Provider<WebLinkRepository> webLinkRepositoryProvider,
      Provider<RefundStatusMapper> refundStatusMapperProvider,
      Provider<OrderInfoLoader> orderInfoLoaderProvider,
      Provider<OrderFlowMonitor> orderFlowMonitorProvider,
      Provider<OrderFlowReporter> orderFlowReporterProvider,
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<DriverAccountInfoUseCase> driverAccountInfoUseCaseProvider,
      Provider<OrderDetailFetcher> orderDetailFetcherProvider,
      Provider<OrderFlowCoordinator> orderFlowCoordinatorProvider,
      Provider<CommonConfigStore> settingsStore2Provider,
      Provider<DialogFlagStore> dialogFlagStoreProvider,
      Provider<FlagAdapter> flagAdapterProvider,
      Provider<DriverAccountService> driverAccountServiceProvider,
      Provider<ItemInfoMapper> itemInfoMapperProvider,
      Provider<OrderContactPresenter> orderContactPresenterProvider,
      Provider<OrderSummaryFactory> orderSummaryFactoryProvider,
      Provider<PickUpStatusHandler> pickUpStatusHandlerProvider,
      Provider<OngoingStatusHandler> ongoingStatusHandlerProvider,
      Provider<LoadGoodsUseCase> loadGoodsUseCaseProvider,
      Provider<OrderInfoUpdater> orderInfoUpdaterProvider,
      Provider<GeofenceStopHandler> geofenceStopHandlerProvider,
      Provider<EnrouteMidStopHandler> enrouteMidStopHandlerProvider,
      Provider<CompleteUnloadingUseCase> orderDetailUseCase2Provider,
      Provider<OrderDelegate> orderDelegateProvider,
      Provider<SendBillUseCase> orderInfoLoader2Provider,
      Provider<OrderRefreshUseCase> orderRefreshUseCaseProvider,
      Provider<GeofenceArrivalChecker> geofenceArrivalCheckerProvider,
      Provider<ReceiveOrderEditPushUseCase> receiveOrderEditPushUseCaseProvider,
      Provider<IAppForegroundBackgroundProvider> appForegroundProvider,
      Provider<CallActionHandler> callActionHandlerProvider,
      Provider<NetworkStatusMonitor> networkStatusMonitorProvider,
      Provider<OrderFlowTracker> orderFlowTrackerProvider,
      Provider<HelpMenuBuilder> helpMenuBuilderProvider,
      Provider<StatusTextBuilder> statusTextBuilderProvider,
      Provider<EmergencyCallButtonViewModel> emergencyCallButtonViewModelProvider,
      Provider<ValueProvider> valueProvider, Provider<MapNavigator> mapNavigatorProvider,
      Provider<NavigationTracker> navigationTrackerProvider,
      Provider<ChatMessageStore> chatMessageStoreProvider,
      Provider<IRhSafetyChecker> rhSafetyCheckerProvider) {
    return new RecordOrderDetailNewViewModelFactory(orderApiServiceProvider, triple3HolderProvider, deliveryRequestProvider, profileInfoProvider, logger5Provider, timeProvider, eventSinkProvider, webLinkRepositoryProvider, refundStatusMapperProvider, orderInfoLoaderProvider, orderFlowMonitorProvider, orderFlowReporterProvider, routeRepositoryProvider, driverAccountInfoUseCaseProvider, orderDetailFetcherProvider, orderFlowCoordinatorProvider, settingsStore2Provider, dialogFlagStoreProvider, flagAdapterProvider, driverAccountServiceProvider, itemInfoMapperProvider, orderContactPresenterProvider, orderSummaryFactoryProvider, pickUpStatusHandlerProvider, ongoingStatusHandlerProvider, loadGoodsUseCaseProvider, orderInfoUpdaterProvider, geofenceStopHandlerProvider, enrouteMidStopHandlerProvider, orderDetailUseCase2Provider, orderDelegateProvider, orderInfoLoader2Provider, orderRefreshUseCaseProvider, geofenceArrivalCheckerProvider, receiveOrderEditPushUseCaseProvider, appForegroundProvider, callActionHandlerProvider, networkStatusMonitorProvider, orderFlowTrackerProvider, helpMenuBuilderProvider, statusTextBuilderProvider, emergencyCallButtonViewModelProvider, valueProvider, mapNavigatorProvider, navigationTrackerProvider, chatMessageStoreProvider, rhSafetyCheckerProvider);
  }

  /**
   * Constructs the view model from already resolved objects without touching any provider, so
   * callers can supply dependencies they built by hand.
   */
  public static RecordOrderDetailNewViewModel newInstance(OrderApiService orderApiService,
      Triple3Holder triple3Holder, DeliveryRequest deliveryRequest, ProfileInfo profileInfo,
      DriverLogger logger5, TimeProvider timeProvider, EventSink eventSink,
      WebLinkRepository webLinkRepository, RefundStatusMapper refundStatusMapper,
      OrderInfoLoader orderInfoLoader, OrderFlowMonitor orderFlowMonitor,
      OrderFlowReporter orderFlowReporter, RouteRepository routeRepository,
      DriverAccountInfoUseCase driverAccountInfoUseCase, OrderDetailFetcher orderDetailFetcher,
      OrderFlowCoordinator orderFlowCoordinator, CommonConfigStore settingsStore2,
      DialogFlagStore dialogFlagStore, FlagAdapter flagAdapter,
      DriverAccountService driverAccountService, ItemInfoMapper itemInfoMapper,
      OrderContactPresenter orderContactPresenter, OrderSummaryFactory orderSummaryFactory,
      PickUpStatusHandler pickUpStatusHandler, OngoingStatusHandler ongoingStatusHandler,
      LoadGoodsUseCase loadGoodsUseCase, OrderInfoUpdater orderInfoUpdater,
      GeofenceStopHandler geofenceStopHandler, EnrouteMidStopHandler enrouteMidStopHandler,
      CompleteUnloadingUseCase orderDetailUseCase2, OrderDelegate orderDelegate,
      SendBillUseCase orderInfoLoader2, OrderRefreshUseCase orderRefreshUseCase,
      GeofenceArrivalChecker geofenceArrivalChecker,
      ReceiveOrderEditPushUseCase receiveOrderEditPushUseCase,
      IAppForegroundBackgroundProvider appForegroundProvider,
      CallActionHandler callActionHandler, NetworkStatusMonitor networkStatusMonitor,
      OrderFlowTracker orderFlowTracker, HelpMenuBuilder helpMenuBuilder,
      StatusTextBuilder statusTextBuilder,
      EmergencyCallButtonViewModel emergencyCallButtonViewModel, ValueProvider valueProvider,
      MapNavigator mapNavigator, NavigationTracker navigationTracker,
      ChatMessageStore chatMessageStore, IRhSafetyChecker rhSafetyChecker) {
    // Forwards the 47 parameters in declaration order; the view model constructor must accept them
    // in exactly this order.
    return new RecordOrderDetailNewViewModel(orderApiService, triple3Holder, deliveryRequest, profileInfo, logger5, timeProvider, eventSink, webLinkRepository, refundStatusMapper, orderInfoLoader, orderFlowMonitor, orderFlowReporter, routeRepository, driverAccountInfoUseCase, orderDetailFetcher, orderFlowCoordinator, settingsStore2, dialogFlagStore, flagAdapter, driverAccountService, itemInfoMapper, orderContactPresenter, orderSummaryFactory, pickUpStatusHandler, ongoingStatusHandler, loadGoodsUseCase, orderInfoUpdater, geofenceStopHandler, enrouteMidStopHandler, orderDetailUseCase2, orderDelegate, orderInfoLoader2, orderRefreshUseCase, geofenceArrivalChecker, receiveOrderEditPushUseCase, appForegroundProvider, callActionHandler, networkStatusMonitor, orderFlowTracker, helpMenuBuilder, statusTextBuilder, emergencyCallButtonViewModel, valueProvider, mapNavigator, navigationTracker, chatMessageStore, rhSafetyChecker);
  }
}
