package app.driver;

import kotlinx.coroutines.CoroutineScope;

import javax.inject.Provider;
import dagger.internal.Factory;

import android.content.Context;

import com.ellenia.post.drive.watch.DriveWatchManager;

/**
 * Builds a SafetyCheckerImpl from ten providers. The factory type is named for drive watching, but
 * it produces SafetyCheckerImpl, not DriveWatchManager.
 */
public final class RhSafetyCheckerImplFactory implements Factory<SafetyCheckerImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<Triple3Holder> triple3HolderProvider;

  private final Provider<SingleValueStore> singleValueStoreProvider;

  private final Provider<RideOrderActionService> orderActionService2Provider;

  private final Provider<TimeProvider> timeProviderProvider;

  private final Provider<DriverLogger> loggerProvider;

  private final Provider<LoginStateProvider> loginStateProviderProvider;

  private final Provider<DriveWatchManager> driveWatchManagerProvider;

  private final Provider<SafetyEventReporter> safetyEventReporterProvider;

  public RhSafetyCheckerImplFactory(Provider<Context> contextProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<Triple3Holder> triple3HolderProvider,
      Provider<SingleValueStore> singleValueStoreProvider,
      Provider<RideOrderActionService> orderActionService2Provider,
      Provider<TimeProvider> timeProviderProvider, Provider<DriverLogger> loggerProvider,
      Provider<LoginStateProvider> loginStateProviderProvider,
      Provider<DriveWatchManager> driveWatchManagerProvider,
      Provider<SafetyEventReporter> safetyEventReporterProvider) {
    this.contextProvider = contextProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.triple3HolderProvider = triple3HolderProvider;
    this.singleValueStoreProvider = singleValueStoreProvider;
    this.orderActionService2Provider = orderActionService2Provider;
    this.timeProviderProvider = timeProviderProvider;
    this.loggerProvider = loggerProvider;
    this.loginStateProviderProvider = loginStateProviderProvider;
    this.driveWatchManagerProvider = driveWatchManagerProvider;
    this.safetyEventReporterProvider = safetyEventReporterProvider;
  }

  @Override
  public SafetyCheckerImpl get() {
    // Each call pulls a fresh value from all ten providers in constructor order. Any scoping or
    // reuse of these values comes from the providers, not from this factory.
    return newInstance(contextProvider.get(), coroutineScopeProvider.get(), triple3HolderProvider.get(), singleValueStoreProvider.get(), orderActionService2Provider.get(), timeProviderProvider.get(), loggerProvider.get(), loginStateProviderProvider.get(), driveWatchManagerProvider.get(), safetyEventReporterProvider.get());
  }

  public static RhSafetyCheckerImplFactory create(Provider<Context> contextProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<Triple3Holder> triple3HolderProvider,
      Provider<SingleValueStore> singleValueStoreProvider,
      Provider<RideOrderActionService> orderActionService2Provider,
      Provider<TimeProvider> timeProviderProvider, Provider<DriverLogger> loggerProvider,
      Provider<LoginStateProvider> loginStateProviderProvider,
      Provider<DriveWatchManager> driveWatchManagerProvider,
      Provider<SafetyEventReporter> safetyEventReporterProvider) {
    return new RhSafetyCheckerImplFactory(contextProvider, coroutineScopeProvider, triple3HolderProvider, singleValueStoreProvider, orderActionService2Provider, timeProviderProvider, loggerProvider, loginStateProviderProvider, driveWatchManagerProvider, safetyEventReporterProvider);
  }

  /**
   * Parameter order is positional and must stay aligned with the SafetyCheckerImpl constructor.
   * Several parameters have distinct types, but reordering any two would still need matching
   * changes in get, create and the constructor.
   */
  public static SafetyCheckerImpl newInstance(Context context, CoroutineScope coroutineScope,
      Triple3Holder triple3Holder, SingleValueStore singleValueStore,
      RideOrderActionService orderActionService2, TimeProvider timeProvider, DriverLogger logger,
      LoginStateProvider loginStateProvider, DriveWatchManager driveWatchManager,
      SafetyEventReporter safetyEventReporter) {
    return new SafetyCheckerImpl(context, coroutineScope, triple3Holder, singleValueStore, orderActionService2, timeProvider, logger, loginStateProvider, driveWatchManager, safetyEventReporter);
  }
}
