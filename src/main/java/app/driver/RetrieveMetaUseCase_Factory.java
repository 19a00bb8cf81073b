package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;
/**
 * Builds a RetrieveMetaUseCase; note that its launchRepository provider supplies the
 * LaunchRepository passed as dao.
 */
public final class RetrieveMetaUseCase_Factory implements Factory {
  private final Provider<DriverTripInfo> driverTripInfoProvider;

  private final Provider<DeliveryRequest> deliveryRequestProvider;

  private final Provider<LaunchRepository> launchRepositoryProvider;

  private final Provider<SetMetaDataUseCase> setMetaDataUseCaseProvider;

  private final Provider<TimeProvider> timeProviderProvider;

  public RetrieveMetaUseCase_Factory(Provider<DriverTripInfo> driverTripInfoProvider,
      Provider<DeliveryRequest> deliveryRequestProvider,
      Provider<LaunchRepository> launchRepositoryProvider,
      Provider<SetMetaDataUseCase> setMetaDataUseCaseProvider,
      Provider<TimeProvider> timeProviderProvider) {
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
  public RetrieveMetaUseCase provide() {
    return newRoute(driverTripInfoProvider.get(), deliveryRequestProvider.get(), launchRepositoryProvider.get(), setMetaDataUseCaseProvider.get(), timeProviderProvider.get());
  }

  public static RetrieveMetaUseCase_Factory of(Provider<DriverTripInfo> driverTripInfoProvider,
      Provider<DeliveryRequest> deliveryRequestProvider,
      Provider<LaunchRepository> launchRepositoryProvider,
      Provider<SetMetaDataUseCase> setMetaDataUseCaseProvider,
      Provider<TimeProvider> timeProviderProvider) {
    return new RetrieveMetaUseCase_Factory(driverTripInfoProvider, deliveryRequestProvider, launchRepositoryProvider, setMetaDataUseCaseProvider, timeProviderProvider);
  }

  /**
   * Constructs directly from instances, keeping the same argument order as the constructor.
   */
  public static RetrieveMetaUseCase newRoute(DriverTripInfo dataStore, DeliveryRequest api,
      LaunchRepository dao, SetMetaDataUseCase setMetaDataUseCase,
      TimeProvider timeProvider) {
    return new RetrieveMetaUseCase(dataStore, api, dao, setMetaDataUseCase, timeProvider);
  }
}
