package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates a new OnboardingStatusStore around the provided BooleanPreferenceStore on every
 * provide() call. No instance is kept here.
 */
public final class OnboardingItemOnboardedRepositoryFactory implements Factory {
  private final Provider<BooleanPreferenceStore> storeProvider;

  public OnboardingItemOnboardedRepositoryFactory(Provider<BooleanPreferenceStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public OnboardingStatusStore provide() {
    return newInstance(storeProvider.get());
  }

  public static OnboardingItemOnboardedRepositoryFactory create(Provider<BooleanPreferenceStore> storeProvider) {
    return new OnboardingItemOnboardedRepositoryFactory(storeProvider);
  }

  public static OnboardingStatusStore newInstance(BooleanPreferenceStore store) {
    return new OnboardingStatusStore(store);
  }
}
