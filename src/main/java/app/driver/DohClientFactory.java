package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/** Dagger-shaped factory: each get() builds a new DohClientProvider from its providers. */
public final class DohClientFactory implements Factory<DohClientProvider> {
  private final Provider<DohSettings> dohSettingsProvider;

  public DohClientFactory(Provider<DohSettings> dohSettingsProvider) {
    this.dohSettingsProvider = dohSettingsProvider;
  }

  @Override
  public DohClientProvider get() {
    return newInstance(dohSettingsProvider.get());
  }

  public static DohClientFactory of(Provider<DohSettings> dohSettingsProvider) {
    return new DohClientFactory(dohSettingsProvider);
  }

  public static DohClientProvider newInstance(DohSettings dohSettings) {
    return new DohClientProvider(dohSettings);
  }
}
