/*
 * Dagger factory for MetaRequestClient whose get routes through provide, which resolves the single
 * DriverBackendApi provider and passes the result to newInstance.
 */
package app.driver;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for MetaRequestClient; each get() builds a new client from a fresh DriverBackendApi.
 */
public final class TripProvider implements Factory<MetaRequestClient> {
  private final Provider<DriverBackendApi> dataProvider;

  public TripProvider(Provider<DriverBackendApi> dataProvider) {
    this.dataProvider = dataProvider;
  }

  @Override
  public MetaRequestClient get() {
    return provide();
  }

  public MetaRequestClient provide() {
    return newInstance(dataProvider.get());
  }

  /**
   * Only wraps the provider; the client is built later, on get.
   */
  public static TripProvider create(Provider<DriverBackendApi> dataProvider) {
    return new TripProvider(dataProvider);
  }

  /**
   * Static constructor path for callers that already hold the API.
   */
  public static MetaRequestClient newInstance(DriverBackendApi remote) {
    return new MetaRequestClient(remote);
  }
}
