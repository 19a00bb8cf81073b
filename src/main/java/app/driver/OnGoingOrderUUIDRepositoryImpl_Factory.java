package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Wraps a ConfigApi in a new OrderConfigFetcher on each provide() call. create() also returns a
 * new factory every time.
 */
public final class OnGoingOrderUUIDRepositoryImpl_Factory implements Factory {
  private final Provider<ConfigApi> configApiProvider;

  public OnGoingOrderUUIDRepositoryImpl_Factory(Provider<ConfigApi> configApiProvider) {
    this.configApiProvider = configApiProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public OrderConfigFetcher provide() {
    return newInstance(configApiProvider.get());
  }

  public static OnGoingOrderUUIDRepositoryImpl_Factory create(Provider<ConfigApi> configApiProvider) {
    return new OnGoingOrderUUIDRepositoryImpl_Factory(configApiProvider);
  }

  public static OrderConfigFetcher newInstance(ConfigApi configApiProvider) {
    return new OrderConfigFetcher(configApiProvider);
  }
}
