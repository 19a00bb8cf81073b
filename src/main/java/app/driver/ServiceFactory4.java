package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.Context;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

/** Dagger-shaped factory: each get() builds a new ImNotificationHandler from its providers. */
public final class ServiceFactory4 implements Factory<ImNotificationHandler> {
  private final Provider<Provider<Context>> providerProvider;
  private final Provider<Logger5> loggerProvider;
  private final Provider<TimeProvider> timeProviderProvider;
  private final Provider<CoroutineScope> coroutineScopeProvider;
  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;

  public ServiceFactory4(Provider<Provider<Context>> providerProvider, Provider<Logger5> loggerProvider, Provider<TimeProvider> timeProviderProvider, Provider<CoroutineScope> coroutineScopeProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    this.providerProvider = providerProvider;
    this.loggerProvider = loggerProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
  }

  @Override
  public ImNotificationHandler get() {
    return newInstance(providerProvider.get(), loggerProvider.get(), timeProviderProvider.get(), coroutineScopeProvider.get(), coroutineContextProviderProvider.get());
  }

  public static ServiceFactory4 create(Provider<Provider<Context>> providerProvider, Provider<Logger5> loggerProvider, Provider<TimeProvider> timeProviderProvider, Provider<CoroutineScope> coroutineScopeProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider) {
    return new ServiceFactory4(providerProvider, loggerProvider, timeProviderProvider, coroutineScopeProvider, coroutineContextProviderProvider);
  }

  public static ImNotificationHandler newInstance(Provider<Context> provider, Logger5 logger, TimeProvider timeProvider, CoroutineScope coroutineScope, CoroutineContextProvider coroutineContextProvider) {
    return new ImNotificationHandler(provider, logger, timeProvider, coroutineScope, coroutineContextProvider);
  }
}
