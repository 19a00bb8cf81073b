/*
 * Builds ActionRepository objects for the dependency graph from a backend API, a JSON helper and a
 * holder, each taken from its own provider. get forwards to create, which reads all three
 * providers and passes the values to the static newInstance, so every call yields a new
 * repository.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ProviderFactoryKev implements Factory<ActionRepository> {
  private final Provider<DriverBackendApi> firstProvider;

  private final Provider<JsonHelper> secondProvider;

  private final Provider<Triple3Holder> thirdProvider;

  @Override
  public ActionRepository get() {
    return create();
  }

  public ProviderFactoryKev(Provider<DriverBackendApi> provider, Provider<JsonHelper> provider2,
      Provider<Triple3Holder> provider3) {
    firstProvider = provider;
    secondProvider = provider2;
    thirdProvider = provider3;
  }

  public ActionRepository create() {
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }

  public static ProviderFactoryKev of(Provider<DriverBackendApi> provider, Provider<JsonHelper> provider2,
      Provider<Triple3Holder> provider3) {
    return new ProviderFactoryKev(provider, provider2, provider3);
  }

  /**
   * Static so a repository can be built straight from ready objects, with no providers involved.
   */
  public static ActionRepository newInstance(DriverBackendApi driverApi3, JsonHelper jsonHelper,
      Triple3Holder holder) {
    return new ActionRepository(driverApi3, jsonHelper, holder);
  }
}
