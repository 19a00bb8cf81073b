/*
 * Dagger factory that builds an AppBootstrap from four injected dependencies. The constructor only
 * stores the providers. Each get() call pulls a value from every provider and passes them to
 * newInstance, so whether the context, tracker, string list provider and logger are shared depends
 * on how those providers are scoped.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.Context;

public final class AppBootstrapFactory implements Factory<AppBootstrap> {
  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<StringListProvider> stringListProvider;

  private final Provider<DriverLogger> loggerProvider;

  public AppBootstrapFactory(Provider<Context> contextProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<StringListProvider> stringListProvider, Provider<DriverLogger> loggerProvider) {
    this.contextProvider = contextProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.stringListProvider = stringListProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public AppBootstrap get() {
    // Values are pulled in the AppBootstrap constructor order (context, tracker, string list
    // provider, logger), and a new AppBootstrap is built on every call.
    return newInstance(contextProvider.get(), analyticsTrackerProvider.get(), stringListProvider.get(), loggerProvider.get());
  }

  public static AppBootstrapFactory create(Provider<Context> contextProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<StringListProvider> stringListProvider, Provider<DriverLogger> loggerProvider) {
    return new AppBootstrapFactory(contextProvider, analyticsTrackerProvider, stringListProvider, loggerProvider);
  }

  /**
   * Lets a caller that already holds the four dependencies build an AppBootstrap without going
   * through providers.
   */
  public static AppBootstrap newInstance(Context context, AnalyticsTracker analyticsTracker,
      StringListProvider stringListProvider, DriverLogger logger) {
    return new AppBootstrap(context, analyticsTracker, stringListProvider, logger);
  }
}
