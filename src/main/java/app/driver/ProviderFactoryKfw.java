/*
 * Builds a DohRequester around the DohClientProvider read from the wrapped provider; get and
 * create make a new requester each call, while of and newInstance are static entry points for the
 * factory and the product.
 */
package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ProviderFactoryKfw implements Factory<DohRequester> {
  private final Provider<DohClientProvider> provider;

  @Override
  public DohRequester get() {
    return create();
  }

  public ProviderFactoryKfw(Provider<DohClientProvider> provider) {
    this.provider = provider;
  }

  public DohRequester create() {
    return newInstance(provider.get());
  }

  public static ProviderFactoryKfw of(Provider<DohClientProvider> provider) {
    return new ProviderFactoryKfw(provider);
  }

  public static DohRequester newInstance(DohClientProvider dohClientProvider) {
    return new DohRequester(dohClientProvider);
  }
}
