package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a WorkStatusRepository from a driver API, a JSON helper and the shared holder. Every
 * get() yields a new instance.
 */
public final class RemoteWorkStatusSourceFactory implements Factory<WorkStatusRepository> {
  private final Provider<DriverBackendApi> firstProvider;

  private final Provider<JsonHelper> secondProvider;

  private final Provider<Triple3Holder> thirdProvider;

  @Override
  public WorkStatusRepository get() {
    return create();
  }

  public RemoteWorkStatusSourceFactory(Provider<DriverBackendApi> provider, Provider<JsonHelper> provider2,
      Provider<Triple3Holder> provider3) {
    firstProvider = provider;
    secondProvider = provider2;
    thirdProvider = provider3;
  }

  public WorkStatusRepository create() {
    // Resolves all three providers on each call; the order must match the repository constructor's
    // parameter order.
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }

  public static RemoteWorkStatusSourceFactory of(Provider<DriverBackendApi> provider, Provider<JsonHelper> provider2,
      Provider<Triple3Holder> provider3) {
    return new RemoteWorkStatusSourceFactory(provider, provider2, provider3);
  }

  public static WorkStatusRepository newInstance(DriverBackendApi driverApi3, JsonHelper jsonHelper,
      Triple3Holder holder) {
    return new WorkStatusRepository(driverApi3, jsonHelper, holder);
  }
}
