/*
 * Builds OrderJourneyUpdater objects for Dagger from seven injected providers. provide resolves
 * each provider once per call, in field order, and hands the values to newController, which passes
 * them positionally to the OrderJourneyUpdater constructor. No instance is cached here, so each
 * call yields a new updater. The history, session, plan and pricing factories in this package all
 * ask their providers for this updater type.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DriverControllerFactory implements Factory {
  private final Provider<CurrentNextStopFinder> currentNextStopFinderProvider;

  private final Provider<OrderStatusWriter> orderStatusWriterProvider;

  private final Provider<DriverDataSource> driverDataSourceProvider;

  private final Provider<BundleOrderFilter> bundleOrderFilterProvider;

  private final Provider<BundleOrderStatusResolver> bundleOrderStatusResolverProvider;

  private final Provider<OrderRemoteDataSource> orderRemoteDataSourceProvider;

  /**
   * The logger provider is resolved last and fills the constructor's final slot.
   */
  private final Provider<DriverLogger> orderJourneyLoggerProvider;

  public DriverControllerFactory(Provider<CurrentNextStopFinder> currentNextStopFinderProvider,
      Provider<OrderStatusWriter> orderStatusWriterProvider, Provider<DriverDataSource> driverDataSourceProvider,
      Provider<BundleOrderFilter> bundleOrderFilterProvider, Provider<BundleOrderStatusResolver> bundleOrderStatusResolverProvider,
      Provider<OrderRemoteDataSource> orderRemoteDataSourceProvider, Provider<DriverLogger> orderJourneyLoggerProvider) {
    this.currentNextStopFinderProvider = currentNextStopFinderProvider;
    this.orderStatusWriterProvider = orderStatusWriterProvider;
    this.driverDataSourceProvider = driverDataSourceProvider;
    this.bundleOrderFilterProvider = bundleOrderFilterProvider;
    this.bundleOrderStatusResolverProvider = bundleOrderStatusResolverProvider;
    this.orderRemoteDataSourceProvider = orderRemoteDataSourceProvider;
    this.orderJourneyLoggerProvider = orderJourneyLoggerProvider;
  }

  /**
   * Returns exactly what provide returns, typed as Object to satisfy the raw Factory interface.
   */
  @Override
  public Object get() {
    return provide();
  }

  /**
   * Every call queries all seven providers again, so a provider that creates new objects gives
   * this updater its own copies.
   */
  public OrderJourneyUpdater provide() {
    return newController(currentNextStopFinderProvider.get(), orderStatusWriterProvider.get(), driverDataSourceProvider.get(), bundleOrderFilterProvider.get(), bundleOrderStatusResolverProvider.get(), orderRemoteDataSourceProvider.get(), orderJourneyLoggerProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until provide is called.
   */
  public static DriverControllerFactory create(Provider<CurrentNextStopFinder> currentNextStopFinderProvider,
      Provider<OrderStatusWriter> orderStatusWriterProvider, Provider<DriverDataSource> driverDataSourceProvider,
      Provider<BundleOrderFilter> bundleOrderFilterProvider, Provider<BundleOrderStatusResolver> bundleOrderStatusResolverProvider,
      Provider<OrderRemoteDataSource> orderRemoteDataSourceProvider, Provider<DriverLogger> orderJourneyLoggerProvider) {
    return new DriverControllerFactory(currentNextStopFinderProvider, orderStatusWriterProvider, driverDataSourceProvider, bundleOrderFilterProvider, bundleOrderStatusResolverProvider, orderRemoteDataSourceProvider, orderJourneyLoggerProvider);
  }

  /**
   * Bypasses the providers for callers that already hold the dependencies; the argument order is
   * the constructor's order and must stay in step with it.
   */
  public static OrderJourneyUpdater newController(CurrentNextStopFinder localDataSource,
      OrderStatusWriter driverWriter, DriverDataSource driverReader, BundleOrderFilter driverFilter,
      BundleOrderStatusResolver driverOrderParser, OrderRemoteDataSource remoteDataSource,
      DriverLogger logger) {
    return new OrderJourneyUpdater(localDataSource, driverWriter, driverReader, driverFilter, driverOrderParser, remoteDataSource, logger);
  }
}
