/*
 * Wraps a DohSettings provider and, on each get or create, reads it and passes the settings to a
 * new DohClientProvider; of builds the factory, and newInstance builds the product without any
 * provider.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ProviderFactoryKfx implements Factory<DohClientProvider> {
  private final Provider<DohSettings> provider;

  @Override
  public DohClientProvider get() {
    return create();
  }

  public ProviderFactoryKfx(Provider<DohSettings> provider) {
    this.provider = provider;
  }

  public DohClientProvider create() {
    return newInstance(provider.get());
  }

  public static ProviderFactoryKfx of(Provider<DohSettings> provider) {
    return new ProviderFactoryKfx(provider);
  }

  public static DohClientProvider newInstance(DohSettings dohSettings) {
    return new DohClientProvider(dohSettings);
  }
}
