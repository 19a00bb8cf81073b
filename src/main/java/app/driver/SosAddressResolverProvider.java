package app.driver;

import com.ellenia.post.search.GeocodeSearch;

import app.driver.lqh;
import app.driver.lty;

/**
 * Creates a SosAddressResolver from a logger and a GeocodeSearch provider.
 */
public final class SosAddressResolverProvider implements lqh {
  private final lty<Logger5> appLoggerProvider;

  private final lty<GeocodeSearch> geocodeSearchProvider;

  public SosAddressResolverProvider(lty<Logger5> appLoggerProvider,
      lty<GeocodeSearch> geocodeSearchProvider) {
    this.appLoggerProvider = appLoggerProvider;
    this.geocodeSearchProvider = geocodeSearchProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  /**
   * A new resolver is made on every call, with both providers resolved again.
   */
  public SosAddressResolver provide() {
    return newSosAddressResolver(appLoggerProvider.get(), geocodeSearchProvider.get());
  }

  public static SosAddressResolverProvider create(lty<Logger5> appLoggerProvider,
      lty<GeocodeSearch> geocodeSearchProvider) {
    return new SosAddressResolverProvider(appLoggerProvider, geocodeSearchProvider);
  }

  public static SosAddressResolver newSosAddressResolver(Logger5 appLogger, GeocodeSearch geocodeSearch) {
    return new SosAddressResolver(appLogger, geocodeSearch);
  }
}
