package app.driver;

import app.driver.lqh;
import app.driver.lty;

/**
 * Creates a new OnboardingStatusStore around the provided BooleanPreferenceStore on every
 * provide() call. No instance is kept here.
 */
public final class PreferenceStoreFactory implements lqh {
  private final lty<BooleanPreferenceStore> storeProvider;

  public PreferenceStoreFactory(lty<BooleanPreferenceStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public OnboardingStatusStore provide() {
    return newInstance(storeProvider.get());
  }

  public static PreferenceStoreFactory create(lty<BooleanPreferenceStore> storeProvider) {
    return new PreferenceStoreFactory(storeProvider);
  }

  public static OnboardingStatusStore newInstance(BooleanPreferenceStore store) {
    return new OnboardingStatusStore(store);
  }
}
