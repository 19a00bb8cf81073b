/*
 * Makes ShowTooltipsHelper objects, an imported type, from a FlagStore. get() resolves the
 * FlagStore, and newShowTooltipsHelper builds a new helper on each call.
 */
package app.driver;

import com.garterio.driver.module_home.mvvm.viewmodel.ShowTooltipsHelper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ShowTooltipsHelperFactory implements Factory {
  private final Provider<FlagStore> flagStoreProvider;

  public ShowTooltipsHelperFactory(Provider<FlagStore> flagStoreProvider) {
    this.flagStoreProvider = flagStoreProvider;
  }

  @Override
  public ShowTooltipsHelper get() {
    return newShowTooltipsHelper(flagStoreProvider.get());
  }

  /**
   * Returns a new factory on each call over the given provider.
   */
  public static ShowTooltipsHelperFactory create(Provider<FlagStore> flagStoreProvider) {
    return new ShowTooltipsHelperFactory(flagStoreProvider);
  }

  public static ShowTooltipsHelper newShowTooltipsHelper(FlagStore flagStore) {
    return new ShowTooltipsHelper(flagStore);
  }
}
