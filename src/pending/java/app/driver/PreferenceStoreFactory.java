package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates a new OnboardingStatusStore around the provided BooleanPreferenceStore on every
 * provide() call. No instance is kept here.
 */
public final class PreferenceStoreFactory implements Factory {
  private final Provider<BooleanPreferenceStore> storeProvider;

  public PreferenceStoreFactory(Provider<BooleanPreferenceStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public OnboardingStatusStore provide() {
    return newInstance(storeProvider.get());
  }

  public static PreferenceStoreFactory create(Provider<BooleanPreferenceStore> storeProvider) {
    return new PreferenceStoreFactory(storeProvider);
  }

  public static OnboardingStatusStore newInstance(BooleanPreferenceStore store) {
    return new OnboardingStatusStore(store);
  }
}
