/*
 * Supplies SosAddressResolver objects built from a DriverLogger and a GeocodeSearch. get() calls
 * provide, which resolves both providers and constructs a new resolver through
 * newSosAddressResolver. Nothing is cached here, so every get() yields a fresh resolver, while
 * sharing of the logger and the geocode search depends on their providers.
 */
package app.driver;

import com.ellenia.post.search.GeocodeSearch;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SosAddressResolverProvider implements Factory {
  private final Provider<DriverLogger> appLoggerProvider;

  private final Provider<GeocodeSearch> geocodeSearchProvider;

  public SosAddressResolverProvider(Provider<DriverLogger> appLoggerProvider,
      Provider<GeocodeSearch> geocodeSearchProvider) {
    this.appLoggerProvider = appLoggerProvider;
    this.geocodeSearchProvider = geocodeSearchProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public SosAddressResolver provide() {
    return newSosAddressResolver(appLoggerProvider.get(), geocodeSearchProvider.get());
  }

  public static SosAddressResolverProvider create(Provider<DriverLogger> appLoggerProvider,
      Provider<GeocodeSearch> geocodeSearchProvider) {
    return new SosAddressResolverProvider(appLoggerProvider, geocodeSearchProvider);
  }

  public static SosAddressResolver newSosAddressResolver(DriverLogger appLogger, GeocodeSearch geocodeSearch) {
    return new SosAddressResolver(appLogger, geocodeSearch);
  }
}
