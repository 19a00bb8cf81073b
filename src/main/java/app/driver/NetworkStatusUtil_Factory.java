package app.driver;

import kotlinx.coroutines.CoroutineScope;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.Context;

/**
 * Builds a NetworkStatusMonitor from a context, a coroutine scope, a Triple3Holder and a logger.
 */
public final class NetworkStatusUtil_Factory implements Factory<NetworkStatusMonitor> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<Triple3Holder> triple3HolderProvider;

  private final Provider<DriverLogger> loggerProvider;

  public NetworkStatusUtil_Factory(Provider<Context> contextProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<Triple3Holder> triple3HolderProvider, Provider<DriverLogger> loggerProvider) {
    this.contextProvider = contextProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.triple3HolderProvider = triple3HolderProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public NetworkStatusMonitor get() {
    // Providers are read on each call in constructor order, so this factory holds no instance of
    // its own.
    return newInstance(contextProvider.get(), coroutineScopeProvider.get(), triple3HolderProvider.get(), loggerProvider.get());
  }

  public static NetworkStatusUtil_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<Triple3Holder> triple3HolderProvider, Provider<DriverLogger> loggerProvider) {
    return new NetworkStatusUtil_Factory(contextProvider, coroutineScopeProvider, triple3HolderProvider, loggerProvider);
  }

  /**
   * Argument order must match the NetworkStatusMonitor constructor.
   */
  public static NetworkStatusMonitor newInstance(Context context, CoroutineScope coroutineScope,
      Triple3Holder triple3Holder, DriverLogger logger) {
    return new NetworkStatusMonitor(context, coroutineScope, triple3Holder, logger);
  }
}
