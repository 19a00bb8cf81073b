package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/** Dagger-shaped factory: each get() builds a new OtpJwtRepository from its providers. */
public final class OtpJwtDataSourceImpl_Factory implements Factory<OtpJwtRepository> {
  private final Provider<DriverBackendApi> driverApiProvider;
  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  public OtpJwtDataSourceImpl_Factory(Provider<DriverBackendApi> driverApiProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    this.driverApiProvider = driverApiProvider;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
  }

  @Override
  public OtpJwtRepository get() {
    return newInstance(driverApiProvider.get(), coroutineContextProviderProvider.get());
  }

  public static OtpJwtDataSourceImpl_Factory create(Provider<DriverBackendApi> driverApiProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    return new OtpJwtDataSourceImpl_Factory(driverApiProvider, coroutineContextProviderProvider);
  }

  public static OtpJwtRepository newInstance(DriverBackendApi driverApi, CoroutineContextProvider coroutineContextProvider) {
    return new OtpJwtRepository(driverApi, coroutineContextProvider);
  }
}
