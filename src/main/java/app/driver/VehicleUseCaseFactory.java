/*
 * Dagger factory for TopUpGateChecker, which takes a WalletRepository, a PreferenceValues and a
 * CommonConfigStore. provide resolves the three providers in that order on every call and forwards
 * them positionally, so each get returns a new checker and nothing is cached here. The static
 * create and createUseCase give the same wiring to code outside Dagger.
 */
package app.driver;

import javax.inject.Provider;

public final class VehicleUseCaseFactory implements dagger.internal.Factory<TopUpGateChecker> {
  private final Provider<WalletRepository> vehicleSource;

  /**
   * Supplies the PreferenceValues that is passed to the checker as its second argument.
   */
  private final Provider<PreferenceValues> clockSource;

  private final Provider<CommonConfigStore> authSource;

  public VehicleUseCaseFactory(Provider<WalletRepository> vehicleSource,
      Provider<PreferenceValues> clockSource, Provider<CommonConfigStore> authSource) {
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

  public static VehicleUseCaseFactory create(Provider<WalletRepository> vehicleSource,
      Provider<PreferenceValues> clockSource, Provider<CommonConfigStore> authSource) {
    return new VehicleUseCaseFactory(vehicleSource, clockSource, authSource);
  }

  public static TopUpGateChecker createUseCase(WalletRepository vehicleSource,
      PreferenceValues clockSource, CommonConfigStore authSource) {
    return new TopUpGateChecker(vehicleSource, clockSource, authSource);
  }
}
