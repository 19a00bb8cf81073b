/*
 * Supplies EmergencyCallButtonViewModel from a UiToggleStore and a DriverLogger. get resolves the
 * two providers in that order on each call and passes the results to newInstance, which constructs
 * a new view model every time.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class EmergencyCallButtonViewModelFactory implements Factory<EmergencyCallButtonViewModel> {
  private final Provider<UiToggleStore> uiToggleStoreProvider;

  private final Provider<DriverLogger> logger5Provider;

  public EmergencyCallButtonViewModelFactory(Provider<UiToggleStore> uiToggleStoreProvider,
      Provider<DriverLogger> logger5Provider) {
    this.uiToggleStoreProvider = uiToggleStoreProvider;
    this.logger5Provider = logger5Provider;
  }

  @Override
  public EmergencyCallButtonViewModel get() {
    return newInstance(uiToggleStoreProvider.get(), logger5Provider.get());
  }

  public static EmergencyCallButtonViewModelFactory create(Provider<UiToggleStore> uiToggleStoreProvider,
      Provider<DriverLogger> logger5Provider) {
    return new EmergencyCallButtonViewModelFactory(uiToggleStoreProvider, logger5Provider);
  }

  /**
   * Can be called directly when both dependencies are already at hand.
   */
  public static EmergencyCallButtonViewModel newInstance(UiToggleStore uiToggleStore,
      DriverLogger logger5) {
    return new EmergencyCallButtonViewModel(uiToggleStore, logger5);
  }
}
