package app.driver;

import app.driver.lqh;
import app.driver.lty;

/**
 * Wraps a ConfigApi in a new OrderConfigFetcher on each provide() call. create() also returns a
 * new factory every time.
 */
public final class OrderConfigFetcherFactory implements lqh {
  private final lty<ConfigApi> configApiProvider;

  public OrderConfigFetcherFactory(lty<ConfigApi> configApiProvider) {
    this.configApiProvider = configApiProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public OrderConfigFetcher provide() {
    return newInstance(configApiProvider.get());
  }

  public static OrderConfigFetcherFactory create(lty<ConfigApi> configApiProvider) {
    return new OrderConfigFetcherFactory(configApiProvider);
  }

  public static OrderConfigFetcher newInstance(ConfigApi configApiProvider) {
    return new OrderConfigFetcher(configApiProvider);
  }
}
