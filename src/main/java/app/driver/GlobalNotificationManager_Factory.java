package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.Context;
import kotlinx.coroutines.CoroutineScope;

/** Dagger-shaped factory: each get() builds a new NotificationChannelManager from its providers. */
public final class GlobalNotificationManager_Factory implements Factory<NotificationChannelManager> {
  private final Provider<Context> contextProvider;
  private final Provider<DriverSessionStore> driverSessionStoreProvider;
  private final Provider<CoroutineContextProvider> coroutineContextProviderProvider;
  private final Provider<CoroutineScope> coroutineScopeProvider;
  private final Provider<Logger5> loggerProvider;

  public GlobalNotificationManager_Factory(Provider<Context> contextProvider, Provider<DriverSessionStore> driverSessionStoreProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider, Provider<CoroutineScope> coroutineScopeProvider, Provider<Logger5> loggerProvider) {
    this.contextProvider = contextProvider;
    this.driverSessionStoreProvider = driverSessionStoreProvider;
    this.coroutineContextProviderProvider = coroutineContextProviderProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public NotificationChannelManager get() {
    return newInstance(contextProvider.get(), driverSessionStoreProvider.get(), coroutineContextProviderProvider.get(), coroutineScopeProvider.get(), loggerProvider.get());
  }

  public static GlobalNotificationManager_Factory create(Provider<Context> contextProvider, Provider<DriverSessionStore> driverSessionStoreProvider, Provider<CoroutineContextProvider> coroutineContextProviderProvider, Provider<CoroutineScope> coroutineScopeProvider, Provider<Logger5> loggerProvider) {
    return new GlobalNotificationManager_Factory(contextProvider, driverSessionStoreProvider, coroutineContextProviderProvider, coroutineScopeProvider, loggerProvider);
  }

  public static NotificationChannelManager newInstance(Context context, DriverSessionStore driverSessionStore, CoroutineContextProvider coroutineContextProvider, CoroutineScope coroutineScope, Logger5 logger) {
    return new NotificationChannelManager(context, driverSessionStore, coroutineContextProvider, coroutineScope, logger);
  }
}
