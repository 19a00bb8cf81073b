/*
 * Produces ReceiveOrderCancelNotificationUseCase instances for Dagger. Three providers, for the
 * fleet notification repository, the time source and the logger, are stored once. Every provide
 * call pulls one value from each and constructs a new use case through newInstance. createFactory
 * wraps the providers into a factory.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DriverAccountFactory implements Factory {
  private final Provider<FleetNotificationRepository> fleetNotificationRepositoryProvider;

  private final Provider<TimeProvider> timeProviderProvider;

  private final Provider<DriverLogger> loggerProvider;

  public DriverAccountFactory(Provider<FleetNotificationRepository> fleetNotificationRepositoryProvider,
      Provider<TimeProvider> timeProviderProvider, Provider<DriverLogger> loggerProvider) {
    this.fleetNotificationRepositoryProvider = fleetNotificationRepositoryProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public ReceiveOrderCancelNotificationUseCase provide() {
    // Each call builds a separate use case object; only the dependencies may be shared, depending
    // on how the providers are scoped.
    return newInstance(fleetNotificationRepositoryProvider.get(), timeProviderProvider.get(), loggerProvider.get());
  }

  public static DriverAccountFactory createFactory(
      Provider<FleetNotificationRepository> fleetNotificationRepositoryProvider, Provider<TimeProvider> timeProviderProvider,
      Provider<DriverLogger> loggerProvider) {
    return new DriverAccountFactory(fleetNotificationRepositoryProvider, timeProviderProvider, loggerProvider);
  }

  public static ReceiveOrderCancelNotificationUseCase newInstance(
      FleetNotificationRepository fleetNotificationRepository, TimeProvider timeProvider, DriverLogger logger) {
    // Needs no factory instance, so it also works with dependencies that are already resolved.
    return new ReceiveOrderCancelNotificationUseCase(fleetNotificationRepository, timeProvider, logger);
  }
}
