package app.driver;

import javax.inject.Provider;

/**
 * Each get call reads four sources and builds a new SetCommonConfigUseCase.
 */
public final class SetCommonConfigUseCase_Factory implements dagger.internal.Factory<SetCommonConfigUseCase> {
  private final Provider<CommonConfigStore> authSource;

  private final Provider<ChannelCallback> locationSource;

  private final Provider<OrderFilterDataSource> geoSource;

  private final Provider<DriverLogger> clockSource;

  public SetCommonConfigUseCase_Factory(Provider<CommonConfigStore> authSource,
      Provider<ChannelCallback> locationSource, Provider<OrderFilterDataSource> geoSource,
      Provider<DriverLogger> clockSource) {
    this.authSource = authSource;
    this.locationSource = locationSource;
    this.geoSource = geoSource;
    this.clockSource = clockSource;
  }

  @Override
  public SetCommonConfigUseCase get() {
    return provide();
  }

  public SetCommonConfigUseCase provide() {
    // Sources are read in constructor order: settings, callback, filter store, logger.
    return createTracker(authSource.get(), locationSource.get(), geoSource.get(), clockSource.get());
  }

  public static SetCommonConfigUseCase_Factory create(Provider<CommonConfigStore> authSource,
      Provider<ChannelCallback> locationSource, Provider<OrderFilterDataSource> geoSource,
      Provider<DriverLogger> clockSource) {
    return new SetCommonConfigUseCase_Factory(authSource, locationSource, geoSource, clockSource);
  }

  /**
   * Static builder; the argument order must match the SetCommonConfigUseCase constructor.
   */
  public static SetCommonConfigUseCase createTracker(CommonConfigStore authSource,
      ChannelCallback locationSource, OrderFilterDataSource geoSource, DriverLogger clockSource) {
    return new SetCommonConfigUseCase(authSource, locationSource, geoSource, clockSource);
  }
}
