/*
 * Supplies CreateVehicleChangeReviewResultNotificationUseCase instances for dependency injection
 * from five Providers: the fleet notification repository, the driver account service, the vehicle
 * repository, the time provider and the logger. provide() resolves all five, left to right, on
 * each call and hands them to the static newTrip, which constructs a new use case every time. The
 * same five-argument order runs through of(), the constructor, newTrip and the use case
 * constructor, so adding or reordering a dependency means changing all four together.
 */
package app.driver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TripFactory implements Factory {
  private final Provider<FleetNotificationRepository> notificationQueueRepositoryProvider;

  private final Provider<DriverAccountService> accountServiceProvider;

  private final Provider<VehicleRepository> driverProfileServiceProvider;

  private final Provider<TimeProvider> timeProviderProvider;

  private final Provider<DriverLogger> loggerProvider;

  public TripFactory(Provider<FleetNotificationRepository> notificationQueueRepositoryProvider,
      Provider<DriverAccountService> accountServiceProvider,
      Provider<VehicleRepository> driverProfileServiceProvider,
      Provider<TimeProvider> timeProviderProvider, Provider<DriverLogger> loggerProvider) {
    this.notificationQueueRepositoryProvider = notificationQueueRepositoryProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.driverProfileServiceProvider = driverProfileServiceProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  /**
   * If a provider throws here, construction stops, and the providers after it in the argument list
   * are never resolved, because Java evaluates arguments left to right.
   */
  public CreateVehicleChangeReviewResultNotificationUseCase provide() {
    return newTrip(notificationQueueRepositoryProvider.get(), accountServiceProvider.get(), driverProfileServiceProvider.get(), timeProviderProvider.get(), loggerProvider.get());
  }

  public static TripFactory of(Provider<FleetNotificationRepository> notificationQueueRepositoryProvider,
      Provider<DriverAccountService> accountServiceProvider,
      Provider<VehicleRepository> driverProfileServiceProvider,
      Provider<TimeProvider> timeProviderProvider, Provider<DriverLogger> loggerProvider) {
    return new TripFactory(notificationQueueRepositoryProvider, accountServiceProvider, driverProfileServiceProvider, timeProviderProvider, loggerProvider);
  }

  public static CreateVehicleChangeReviewResultNotificationUseCase newTrip(FleetNotificationRepository notificationQueueRepository,
      DriverAccountService accountRepository, VehicleRepository driverProfileService,
      TimeProvider timeProvider, DriverLogger logger) {
    return new CreateVehicleChangeReviewResultNotificationUseCase(notificationQueueRepository, accountRepository, driverProfileService, timeProvider, logger);
  }
}
