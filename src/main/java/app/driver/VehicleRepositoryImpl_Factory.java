package app.driver;

import javax.inject.Provider;

/**
 * Each get call reads both APIs and builds a new WalletRepositoryImpl.
 */
public final class VehicleRepositoryImpl_Factory implements dagger.internal.Factory<WalletRepositoryImpl> {
  private final Provider<VehicleChangeInfoSource> historySource;

  private final Provider<RideRemoteApi> rideSource;

  public VehicleRepositoryImpl_Factory(Provider<VehicleChangeInfoSource> historySource,
      Provider<RideRemoteApi> rideSource) {
    this.historySource = historySource;
    this.rideSource = rideSource;
  }

  @Override
  public WalletRepositoryImpl get() {
    return provide();
  }

  public WalletRepositoryImpl provide() {
    return createRepository(historySource.get(), rideSource.get());
  }

  public static VehicleRepositoryImpl_Factory create(Provider<VehicleChangeInfoSource> historySource,
      Provider<RideRemoteApi> rideSource) {
    return new VehicleRepositoryImpl_Factory(historySource, rideSource);
  }

  /**
   * Static builder; the history API comes first, then the ride API.
   */
  public static WalletRepositoryImpl createRepository(VehicleChangeInfoSource historySource,
      RideRemoteApi rideSource) {
    return new WalletRepositoryImpl(historySource, rideSource);
  }
}
