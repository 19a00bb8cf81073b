package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.Context;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

/**
 * Dagger-shaped factory: each get() builds a new ImNotificationHandler from its providers; the handler
 * takes the context provider itself, to resolve the context lazily.
 */
public final class ImNotificationHandlerFactory implements Factory<ImNotificationHandler> {
  private final Provider<Context> providerProvider;
  private final Provider<DriverLogger> loggerProvider;
  private final Provider<TimeProvider> timeProviderProvider;
  private final Provider<CoroutineScope> coroutineScopeProvider;
  private final Provider<? extends CoroutineContextProvider> coroutineContextProviderProvider;

  public ImNotificationHandlerFactory(Provider<Context> providerProvider, Provider<DriverLogger> loggerProvider, Provider<TimeProvider> timeProviderProvider, Provider<CoroutineScope> coroutineScopeProvider, Provider<? extends CoroutineContextProvider> coroutineContextProviderProvider) {
    this.providerProvider = providerProvider;
    this.loggerProvider = loggerProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
  }

  @Override
  public ImNotificationHandler get() {
    return newInstance(providerProvider, loggerProvider.get(), timeProviderProvider.get(), coroutineScopeProvider.get(), coroutineContextProviderProvider.get());
  }

  public static ImNotificationHandlerFactory create(Provider<Context> providerProvider, Provider<DriverLogger> loggerProvider, Provider<TimeProvider> timeProviderProvider, Provider<CoroutineScope> coroutineScopeProvider, Provider<? extends CoroutineContextProvider> coroutineContextProviderProvider) {
    return new ImNotificationHandlerFactory(providerProvider, loggerProvider, timeProviderProvider, coroutineScopeProvider, coroutineContextProviderProvider);
  }

  public static ImNotificationHandler newInstance(Provider<Context> provider, DriverLogger logger, TimeProvider timeProvider, CoroutineScope coroutineScope, CoroutineContextProvider coroutineContextProvider) {
    return new ImNotificationHandler(provider, logger, timeProvider, coroutineScope, coroutineContextProvider);
  }
}
