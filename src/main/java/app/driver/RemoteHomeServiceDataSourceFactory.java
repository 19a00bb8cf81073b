package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a DriverDataRepository. The holder comes before the JSON helper here, unlike the other
 * repository factories.
 */
public final class RemoteHomeServiceDataSourceFactory implements Factory<DriverDataRepository> {
  private final Provider<HomeServiceApi> firstProvider;

  private final Provider<Triple3Holder> secondProvider;

  private final Provider<JsonHelper> thirdProvider;

  @Override
  public DriverDataRepository get() {
    return create();
  }

  public RemoteHomeServiceDataSourceFactory(Provider<HomeServiceApi> provider, Provider<Triple3Holder> provider2,
      Provider<JsonHelper> provider3) {
    firstProvider = provider;
    secondProvider = provider2;
    thirdProvider = provider3;
  }

  public DriverDataRepository create() {
    // Keep this order: API, holder, JSON helper.
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }

  public static RemoteHomeServiceDataSourceFactory of(Provider<HomeServiceApi> provider,
      Provider<Triple3Holder> provider2, Provider<JsonHelper> provider3) {
    return new RemoteHomeServiceDataSourceFactory(provider, provider2, provider3);
  }

  public static DriverDataRepository newInstance(HomeServiceApi driverApi4, Triple3Holder holder,
      JsonHelper jsonHelper) {
    return new DriverDataRepository(driverApi4, holder, jsonHelper);
  }
}
