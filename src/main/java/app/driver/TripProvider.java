package app.driver;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for MetaRequestClient; each get() builds a new client from a fresh DriverApi3.
 */
public final class TripProvider implements Factory<MetaRequestClient> {
  private final Provider<DriverApi3> dataProvider;

  public TripProvider(Provider<DriverApi3> dataProvider) {
    this.dataProvider = dataProvider;
  }

  @Override
  public MetaRequestClient get() {
    return provide();
  }

  public MetaRequestClient provide() {
    return newInstance(dataProvider.get());
  }

  public static TripProvider create(Provider<DriverApi3> dataProvider) {
    return new TripProvider(dataProvider);
  }

  /**
   * Static entry that builds the client directly, without a provider.
   */
  public static MetaRequestClient newInstance(DriverApi3 remote) {
    return new MetaRequestClient(remote);
  }
}
