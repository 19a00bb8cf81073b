package app.driver;

import com.garterio.driver.module_home.mvvm.viewmodel.ShowTooltipsHelper;
import app.driver.lqh;
import app.driver.lty;

/**
 * Builds a ShowTooltipsHelper from a FlagStore, creating a new helper on each get().
 */
public final class ShowTooltipsHelperFactory implements lqh {
  private final lty<FlagStore> flagStoreProvider;

  public ShowTooltipsHelperFactory(lty<FlagStore> flagStoreProvider) {
    this.flagStoreProvider = flagStoreProvider;
  }

  @Override
  public ShowTooltipsHelper get() {
    return newShowTooltipsHelper(flagStoreProvider.get());
  }

  public static ShowTooltipsHelperFactory create(lty<FlagStore> flagStoreProvider) {
    return new ShowTooltipsHelperFactory(flagStoreProvider);
  }

  public static ShowTooltipsHelper newShowTooltipsHelper(FlagStore flagStore) {
    return new ShowTooltipsHelper(flagStore);
  }
}
