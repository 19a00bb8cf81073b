package app.driver;

import app.driver.lty;

/**
 * Each get call reads three sources and builds a new TopUpGateChecker.
 */
public final class VehicleUseCaseFactory implements dagger.internal.Factory<TopUpGateChecker> {
  private final lty<WalletRepository> vehicleSource;

  private final lty<PreferenceValues> clockSource;

  private final lty<SettingsStore2> authSource;

  public VehicleUseCaseFactory(lty<WalletRepository> vehicleSource,
      lty<PreferenceValues> clockSource, lty<SettingsStore2> authSource) {
    this.vehicleSource = vehicleSource;
    this.clockSource = clockSource;
    this.authSource = authSource;
  }

  @Override
  public TopUpGateChecker get() {
    return provide();
  }

  public TopUpGateChecker provide() {
    return createUseCase(vehicleSource.get(), clockSource.get(), authSource.get());
  }

  public static VehicleUseCaseFactory create(lty<WalletRepository> vehicleSource,
      lty<PreferenceValues> clockSource, lty<SettingsStore2> authSource) {
    return new VehicleUseCaseFactory(vehicleSource, clockSource, authSource);
  }

  /**
   * Static builder; argument order is wallet, preference values, then settings.
   */
  public static TopUpGateChecker createUseCase(WalletRepository vehicleSource,
      PreferenceValues clockSource, SettingsStore2 authSource) {
    return new TopUpGateChecker(vehicleSource, clockSource, authSource);
  }
}
