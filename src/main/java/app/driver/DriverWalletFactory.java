/*
 * Builds ReceivePairedOrderCancelNotificationUseCase instances from providers of a
 * FleetNotificationRepository, a TimeProvider and a DriverLogger. The providers are stored once.
 * Each provide call reads all three, and newInstance passes them to the use case constructor. get
 * returns the same result as Object, since Factory is implemented without a type argument.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DriverWalletFactory implements Factory {
  private final Provider<FleetNotificationRepository> fleetNotificationRepositoryProvider;

  private final Provider<TimeProvider> timeProviderProvider;

  private final Provider<DriverLogger> loggerProvider;

  public DriverWalletFactory(Provider<FleetNotificationRepository> fleetNotificationRepositoryProvider,
      Provider<TimeProvider> timeProviderProvider, Provider<DriverLogger> loggerProvider) {
    this.fleetNotificationRepositoryProvider = fleetNotificationRepositoryProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public ReceivePairedOrderCancelNotificationUseCase provide() {
    // Returns a separate use case on each call; the reading order is repository, time source,
    // logger.
    return newInstance(fleetNotificationRepositoryProvider.get(), timeProviderProvider.get(), loggerProvider.get());
  }

  public static DriverWalletFactory createFactory(
      Provider<FleetNotificationRepository> fleetNotificationRepositoryProvider, Provider<TimeProvider> timeProviderProvider,
      Provider<DriverLogger> loggerProvider) {
    return new DriverWalletFactory(fleetNotificationRepositoryProvider, timeProviderProvider, loggerProvider);
  }

  public static ReceivePairedOrderCancelNotificationUseCase newInstance(
      FleetNotificationRepository fleetNotificationRepository, TimeProvider timeProvider, DriverLogger logger) {
    // Constructs directly from resolved values, with no provider lookup.
    return new ReceivePairedOrderCancelNotificationUseCase(fleetNotificationRepository, timeProvider, logger);
  }
}
