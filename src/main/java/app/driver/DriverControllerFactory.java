package app.driver;

import app.driver.lqh;
import app.driver.lty;

/**
 * Builds an OrderJourneyUpdater, which several other factories here depend on, from seven
 * providers.
 */
public final class DriverControllerFactory implements lqh {
  private final lty<CurrentNextStopFinder> currentNextStopFinderProvider;

  private final lty<OrderStatusWriter> orderStatusWriterProvider;

  private final lty<DriverDataSource> driverDataSourceProvider;

  private final lty<BundleOrderFilter> bundleOrderFilterProvider;

  private final lty<BundleOrderStatusResolver> bundleOrderStatusResolverProvider;

  private final lty<OrderRemoteDataSource> orderRemoteDataSourceProvider;

  private final lty<OrderJourneyLogger> orderJourneyLoggerProvider;

  public DriverControllerFactory(lty<CurrentNextStopFinder> currentNextStopFinderProvider,
      lty<OrderStatusWriter> orderStatusWriterProvider, lty<DriverDataSource> driverDataSourceProvider,
      lty<BundleOrderFilter> bundleOrderFilterProvider, lty<BundleOrderStatusResolver> bundleOrderStatusResolverProvider,
      lty<OrderRemoteDataSource> orderRemoteDataSourceProvider, lty<OrderJourneyLogger> orderJourneyLoggerProvider) {
    this.currentNextStopFinderProvider = currentNextStopFinderProvider;
    this.orderStatusWriterProvider = orderStatusWriterProvider;
    this.driverDataSourceProvider = driverDataSourceProvider;
    this.bundleOrderFilterProvider = bundleOrderFilterProvider;
    this.bundleOrderStatusResolverProvider = bundleOrderStatusResolverProvider;
    this.orderRemoteDataSourceProvider = orderRemoteDataSourceProvider;
    this.orderJourneyLoggerProvider = orderJourneyLoggerProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  /**
   * Each provider is read once per call, so a new updater gets whatever instances those providers
   * give out at that time.
   */
  public OrderJourneyUpdater provide() {
    return newController(currentNextStopFinderProvider.get(), orderStatusWriterProvider.get(), driverDataSourceProvider.get(), bundleOrderFilterProvider.get(), bundleOrderStatusResolverProvider.get(), orderRemoteDataSourceProvider.get(), orderJourneyLoggerProvider.get());
  }

  public static DriverControllerFactory create(lty<CurrentNextStopFinder> currentNextStopFinderProvider,
      lty<OrderStatusWriter> orderStatusWriterProvider, lty<DriverDataSource> driverDataSourceProvider,
      lty<BundleOrderFilter> bundleOrderFilterProvider, lty<BundleOrderStatusResolver> bundleOrderStatusResolverProvider,
      lty<OrderRemoteDataSource> orderRemoteDataSourceProvider, lty<OrderJourneyLogger> orderJourneyLoggerProvider) {
    return new DriverControllerFactory(currentNextStopFinderProvider, orderStatusWriterProvider, driverDataSourceProvider, bundleOrderFilterProvider, bundleOrderStatusResolverProvider, orderRemoteDataSourceProvider, orderJourneyLoggerProvider);
  }

  /**
   * Seven arguments in a fixed order; the finder, writer, data source, filter, resolver, remote
   * source and logger must stay in this order to match the OrderJourneyUpdater constructor.
   */
  public static OrderJourneyUpdater newController(CurrentNextStopFinder localDataSource,
      OrderStatusWriter driverWriter, DriverDataSource driverReader, BundleOrderFilter driverFilter,
      BundleOrderStatusResolver driverOrderParser, OrderRemoteDataSource remoteDataSource,
      OrderJourneyLogger logger) {
    return new OrderJourneyUpdater(localDataSource, driverWriter, driverReader, driverFilter, driverOrderParser, remoteDataSource, logger);
  }
}
