package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/** Dagger-shaped factory: each get() builds a new RemoteDriverOffBoardingDataSourceImpl from its providers. */
public final class RemoteDriverOffBoardingDataSourceImpl_Factory implements Factory<RemoteDriverOffBoardingDataSourceImpl> {
  private final Provider<DriverBackendApi> driverOffboardingApiProvider;
  private final Provider<Triple3Holder> dispatcherProviderProvider;
  private final Provider<JsonHelper> jsonHelperProvider;

  public RemoteDriverOffBoardingDataSourceImpl_Factory(Provider<DriverBackendApi> driverOffboardingApiProvider, Provider<Triple3Holder> dispatcherProviderProvider, Provider<JsonHelper> jsonHelperProvider) {
    this.driverOffboardingApiProvider = driverOffboardingApiProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.jsonHelperProvider = jsonHelperProvider;
  }

  @Override
  public RemoteDriverOffBoardingDataSourceImpl get() {
    return newInstance(driverOffboardingApiProvider.get(), dispatcherProviderProvider.get(), jsonHelperProvider.get());
  }

  public static RemoteDriverOffBoardingDataSourceImpl_Factory create(Provider<DriverBackendApi> driverOffboardingApiProvider, Provider<Triple3Holder> dispatcherProviderProvider, Provider<JsonHelper> jsonHelperProvider) {
    return new RemoteDriverOffBoardingDataSourceImpl_Factory(driverOffboardingApiProvider, dispatcherProviderProvider, jsonHelperProvider);
  }

  public static RemoteDriverOffBoardingDataSourceImpl newInstance(DriverBackendApi driverOffboardingApi, Triple3Holder dispatcherProvider, JsonHelper jsonHelper) {
    return new RemoteDriverOffBoardingDataSourceImpl(driverOffboardingApi, dispatcherProvider, jsonHelper);
  }
}
