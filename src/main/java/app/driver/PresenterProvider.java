/*
 * Dagger factory for CsSettingsRepository, taking a MainApiService and a Triple3Holder from
 * providers. get delegates to provide, which resolves both at call time and hands them to
 * newInstance.
 */
package app.driver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterProvider implements Factory<CsSettingsRepository> {
  private final Provider<MainApiService> errorProvider;

  private final Provider<Triple3Holder> storeProvider;

  public PresenterProvider(Provider<MainApiService> errorProvider,
      Provider<Triple3Holder> storeProvider) {
    this.errorProvider = errorProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public CsSettingsRepository get() {
    return provide();
  }

  public CsSettingsRepository provide() {
    return newInstance(errorProvider.get(), storeProvider.get());
  }

  /**
   * Captures the providers only; no repository exists until get is called.
   */
  public static PresenterProvider create(Provider<MainApiService> errorProvider,
      Provider<Triple3Holder> storeProvider) {
    return new PresenterProvider(errorProvider, storeProvider);
  }

  /**
   * Constructs the repository directly, with the service first and the holder second.
   */
  public static CsSettingsRepository newInstance(MainApiService remote, Triple3Holder store) {
    return new CsSettingsRepository(remote, store);
  }
}
