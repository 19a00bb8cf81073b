package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/** Dagger-shaped factory: each get() builds a new RemoteOTPDataSourceImpl from its providers. */
public final class RemoteOTPDataSourceImpl_Factory implements Factory<RemoteOTPDataSourceImpl> {
  private final Provider<OtpApi> otpApiProvider;
  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  public RemoteOTPDataSourceImpl_Factory(Provider<OtpApi> otpApiProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    this.otpApiProvider = otpApiProvider;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
  }

  @Override
  public RemoteOTPDataSourceImpl get() {
    return newInstance(otpApiProvider.get(), coroutineContextProviderProvider.get());
  }

  public static RemoteOTPDataSourceImpl_Factory create(Provider<OtpApi> otpApiProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    return new RemoteOTPDataSourceImpl_Factory(otpApiProvider, coroutineContextProviderProvider);
  }

  public static RemoteOTPDataSourceImpl newInstance(OtpApi otpApi, CoroutineContextProvider coroutineContextProvider) {
    return new RemoteOTPDataSourceImpl(otpApi, coroutineContextProvider);
  }
}
