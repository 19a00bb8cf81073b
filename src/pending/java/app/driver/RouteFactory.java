package app.driver;

/**
 * Builds a LaunchRepository2; note that its launchRepository provider supplies the
 * LaunchRepository passed as dao.
 */
public final class RouteFactory implements DependencyFactory {
  private final DependencyProvider<DriverTripInfo> driverTripInfoProvider;

  private final DependencyProvider<DeliveryRequest> deliveryRequestProvider;

  private final DependencyProvider<LaunchRepository> launchRepositoryProvider;

  private final DependencyProvider<SetMetaDataUseCase> setMetaDataUseCaseProvider;

  private final DependencyProvider<TimeProvider> timeProviderProvider;

  public RouteFactory(DependencyProvider<DriverTripInfo> driverTripInfoProvider,
      DependencyProvider<DeliveryRequest> deliveryRequestProvider,
      DependencyProvider<LaunchRepository> launchRepositoryProvider,
      DependencyProvider<SetMetaDataUseCase> setMetaDataUseCaseProvider,
      DependencyProvider<TimeProvider> timeProviderProvider) {
    this.driverTripInfoProvider = driverTripInfoProvider;
    this.deliveryRequestProvider = deliveryRequestProvider;
    this.launchRepositoryProvider = launchRepositoryProvider;
    this.setMetaDataUseCaseProvider = setMetaDataUseCaseProvider;
    this.timeProviderProvider = timeProviderProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  /**
   * Each call resolves all five providers and returns a new instance from newRoute.
   */
  public LaunchRepository2 provide() {
    return newRoute(driverTripInfoProvider.get(), deliveryRequestProvider.get(), launchRepositoryProvider.get(), setMetaDataUseCaseProvider.get(), timeProviderProvider.get());
  }

  public static RouteFactory of(DependencyProvider<DriverTripInfo> driverTripInfoProvider,
      DependencyProvider<DeliveryRequest> deliveryRequestProvider,
      DependencyProvider<LaunchRepository> launchRepositoryProvider,
      DependencyProvider<SetMetaDataUseCase> setMetaDataUseCaseProvider,
      DependencyProvider<TimeProvider> timeProviderProvider) {
    return new RouteFactory(driverTripInfoProvider, deliveryRequestProvider, launchRepositoryProvider, setMetaDataUseCaseProvider, timeProviderProvider);
  }

  /**
   * Constructs directly from instances, keeping the same argument order as the constructor.
   */
  public static LaunchRepository2 newRoute(DriverTripInfo dataStore, DeliveryRequest api,
      LaunchRepository dao, SetMetaDataUseCase setMetaDataUseCase,
      TimeProvider timeProvider) {
    return new LaunchRepository2(dataStore, api, dao, setMetaDataUseCase, timeProvider);
  }
}
