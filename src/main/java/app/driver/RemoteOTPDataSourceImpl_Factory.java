package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/** Dagger-shaped factory: each get() builds a new OtpRepository2 from its providers. */
public final class RemoteOTPDataSourceImpl_Factory implements Factory<OtpRepository2> {
  private final Provider<OtpApi> otpApiProvider;
  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  public RemoteOTPDataSourceImpl_Factory(Provider<OtpApi> otpApiProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    this.otpApiProvider = otpApiProvider;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
  }

  @Override
  public OtpRepository2 get() {
    return newInstance(otpApiProvider.get(), coroutineContextProviderProvider.get());
  }

  public static RemoteOTPDataSourceImpl_Factory create(Provider<OtpApi> otpApiProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    return new RemoteOTPDataSourceImpl_Factory(otpApiProvider, coroutineContextProviderProvider);
  }

  public static OtpRepository2 newInstance(OtpApi otpApi, CoroutineContextProvider coroutineContextProvider) {
    return new OtpRepository2(otpApi, coroutineContextProvider);
  }
}
