package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

/**
 * Builds an AppsFlyerManager from the login state, the driver account, the logger, the app scope
 * and the AppsFlyer tracker; a new instance each get().
 */
public final class AppsFlyerManagerFactory implements Factory<AppsFlyerManager> {
  private final Provider<? extends LoginStateProvider> loginStateProvider;
  private final Provider<? extends DriverAccountService> driverAccountProvider;
  private final Provider<? extends DriverLogger> loggerProvider;
  private final Provider<? extends CoroutineScope> scopeProvider;
  private final Provider<? extends EventDispatcher> trackerProvider;

  public AppsFlyerManagerFactory(Provider<? extends LoginStateProvider> loginStateProvider,
      Provider<? extends DriverAccountService> driverAccountProvider, Provider<? extends DriverLogger> loggerProvider,
      Provider<? extends CoroutineScope> scopeProvider, Provider<? extends EventDispatcher> trackerProvider) {
    this.loginStateProvider = loginStateProvider;
    this.driverAccountProvider = driverAccountProvider;
    this.loggerProvider = loggerProvider;
    this.scopeProvider = scopeProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public AppsFlyerManager get() {
    return newInstance(loginStateProvider.get(), driverAccountProvider.get(), loggerProvider.get(), scopeProvider.get(), trackerProvider.get());
  }

  public static AppsFlyerManagerFactory create(Provider<? extends LoginStateProvider> loginStateProvider,
      Provider<? extends DriverAccountService> driverAccountProvider, Provider<? extends DriverLogger> loggerProvider,
      Provider<? extends CoroutineScope> scopeProvider, Provider<? extends EventDispatcher> trackerProvider) {
    return new AppsFlyerManagerFactory(loginStateProvider, driverAccountProvider, loggerProvider, scopeProvider, trackerProvider);
  }

  public static AppsFlyerManager newInstance(LoginStateProvider loginStateProvider, DriverAccountService driverAccountService,
      DriverLogger logger, CoroutineScope scope, EventDispatcher tracker) {
    return new AppsFlyerManager(loginStateProvider, driverAccountService, logger, scope, tracker);
  }
}
