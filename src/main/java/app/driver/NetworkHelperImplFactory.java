package app.driver;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

/**
 * Builds a new NetworkStateMonitor from the providers' current values on each get().
 */
public final class NetworkHelperImplFactory implements Factory<NetworkStateMonitor> {
  private final Provider<Context> arg0Provider;
  private final Provider<CoroutineScope> arg1Provider;
  private final Provider<CoroutineContextProvider> arg2Provider;

  public NetworkHelperImplFactory(Provider<Context> arg0Provider, Provider<CoroutineScope> arg1Provider, Provider<CoroutineContextProvider> arg2Provider) {
    this.arg0Provider = arg0Provider;
    this.arg1Provider = arg1Provider;
    this.arg2Provider = arg2Provider;
  }

  @Override
  public NetworkStateMonitor get() {
    return newInstance(arg0Provider.get(), arg1Provider.get(), arg2Provider.get());
  }

  public static NetworkHelperImplFactory create(Provider<Context> arg0Provider, Provider<CoroutineScope> arg1Provider, Provider<CoroutineContextProvider> arg2Provider) {
    return new NetworkHelperImplFactory(arg0Provider, arg1Provider, arg2Provider);
  }

  public static NetworkStateMonitor newInstance(Context arg0, CoroutineScope arg1, CoroutineContextProvider arg2) {
    return new NetworkStateMonitor(arg0, arg1, arg2);
  }
}
