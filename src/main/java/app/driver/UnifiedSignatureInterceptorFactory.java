package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new SignInterceptor from the providers' current values on each get().
 */
public final class UnifiedSignatureInterceptorFactory implements Factory<SignInterceptor> {
  private final Provider<ProfileInfo> arg0Provider;
  private final Provider<DriverTripInfo> arg1Provider;
  private final Provider<SignatureProvider> arg2Provider;
  private final Provider<DriverLogger> arg3Provider;

  public UnifiedSignatureInterceptorFactory(Provider<ProfileInfo> arg0Provider, Provider<DriverTripInfo> arg1Provider, Provider<SignatureProvider> arg2Provider, Provider<DriverLogger> arg3Provider) {
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
    this.arg2Provider = arg2Provider;
    this.arg3Provider = arg3Provider;
  }

  @Override
  public SignInterceptor get() {
    return newInstance(arg0Provider.get(), arg1Provider.get(), arg2Provider.get(), arg3Provider.get());
  }

  public static UnifiedSignatureInterceptorFactory of(Provider<ProfileInfo> arg0Provider, Provider<DriverTripInfo> arg1Provider, Provider<SignatureProvider> arg2Provider, Provider<DriverLogger> arg3Provider) {
    return new UnifiedSignatureInterceptorFactory(arg0Provider, arg1Provider, arg2Provider, arg3Provider);
  }

  public static SignInterceptor newInstance(ProfileInfo arg0, DriverTripInfo arg1, SignatureProvider arg2, DriverLogger arg3) {
    return new SignInterceptor(arg0, arg1, arg2, arg3);
  }
}
