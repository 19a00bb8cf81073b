/*
 * Builds ReceiveBundleOrderCancelNotificationUseCase instances from providers of a
 * FleetNotificationRepository, a TimeProvider and a DriverLogger. The three providers are stored
 * at construction. Each provide call reads all three, and newInstance passes them to the use case
 * constructor. It takes the same three inputs as DriverAccountFactory, DriverTripFactory and
 * DriverWalletFactory; only the produced use case differs.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DriverOrderFactory implements Factory {
  private final Provider<FleetNotificationRepository> fleetNotificationRepositoryProvider;

  private final Provider<TimeProvider> timeProviderProvider;

  private final Provider<DriverLogger> loggerProvider;

  public DriverOrderFactory(Provider<FleetNotificationRepository> fleetNotificationRepositoryProvider,
      Provider<TimeProvider> timeProviderProvider, Provider<DriverLogger> loggerProvider) {
    this.fleetNotificationRepositoryProvider = fleetNotificationRepositoryProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public ReceiveBundleOrderCancelNotificationUseCase provide() {
    // Returns one new use case per call, built from fresh provider reads.
    return newInstance(fleetNotificationRepositoryProvider.get(), timeProviderProvider.get(), loggerProvider.get());
  }

  public static DriverOrderFactory createFactory(
      Provider<FleetNotificationRepository> fleetNotificationRepositoryProvider, Provider<TimeProvider> timeProviderProvider,
      Provider<DriverLogger> loggerProvider) {
    return new DriverOrderFactory(fleetNotificationRepositoryProvider, timeProviderProvider, loggerProvider);
  }

  public static ReceiveBundleOrderCancelNotificationUseCase newInstance(
      FleetNotificationRepository fleetNotificationRepository, TimeProvider timeProvider, DriverLogger logger) {
    // The argument order follows the constructor: repository, time source, logger.
    return new ReceiveBundleOrderCancelNotificationUseCase(fleetNotificationRepository, timeProvider, logger);
  }
}
