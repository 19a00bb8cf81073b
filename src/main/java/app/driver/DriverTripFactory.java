/*
 * Creates ReceiveSBCAccountStatusChangeNotificationUseCase instances for Dagger. Providers of a
 * fleet notification repository, a TimeProvider and a DriverLogger are stored on construction.
 * Each provide call reads all three and passes them to newInstance, which calls the constructor.
 * The inputs match those of the order cancel notification factories in this package.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DriverTripFactory implements Factory {
  private final Provider<FleetNotificationRepository> fleetNotificationRepositoryProvider;

  private final Provider<TimeProvider> timeProviderProvider;

  private final Provider<DriverLogger> loggerProvider;

  public DriverTripFactory(Provider<FleetNotificationRepository> fleetNotificationRepositoryProvider,
      Provider<TimeProvider> timeProviderProvider, Provider<DriverLogger> loggerProvider) {
    this.fleetNotificationRepositoryProvider = fleetNotificationRepositoryProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public ReceiveSBCAccountStatusChangeNotificationUseCase provide() {
    // Reads the repository, the time source and the logger in that order, and returns one new use
    // case per call.
    return newInstance(fleetNotificationRepositoryProvider.get(), timeProviderProvider.get(), loggerProvider.get());
  }

  public static DriverTripFactory createFactory(
      Provider<FleetNotificationRepository> fleetNotificationRepositoryProvider, Provider<TimeProvider> timeProviderProvider,
      Provider<DriverLogger> loggerProvider) {
    return new DriverTripFactory(fleetNotificationRepositoryProvider, timeProviderProvider, loggerProvider);
  }

  public static ReceiveSBCAccountStatusChangeNotificationUseCase newInstance(
      FleetNotificationRepository fleetNotificationRepository, TimeProvider timeProvider, DriverLogger logger) {
    // Works without providers when the three values are already at hand.
    return new ReceiveSBCAccountStatusChangeNotificationUseCase(fleetNotificationRepository, timeProvider, logger);
  }
}
