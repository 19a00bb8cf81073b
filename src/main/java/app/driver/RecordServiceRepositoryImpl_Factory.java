package app.driver;

import javax.inject.Provider;

/**
 * Each get call builds a new OrderApiClient around the API read from its source.
 */
public final class RecordServiceRepositoryImpl_Factory implements dagger.internal.Factory<OrderApiClient> {
  private final Provider<RemoteRecordServiceDataSource> apiSource;

  public RecordServiceRepositoryImpl_Factory(Provider<RemoteRecordServiceDataSource> apiSource) {
    this.apiSource = apiSource;
  }

  @Override
  public OrderApiClient get() {
    return provide();
  }

  public OrderApiClient provide() {
    return createApi(apiSource.get());
  }

  public static RecordServiceRepositoryImpl_Factory create(Provider<RemoteRecordServiceDataSource> apiSource) {
    return new RecordServiceRepositoryImpl_Factory(apiSource);
  }

  /**
   * Static builder shared with provide.
   */
  public static OrderApiClient createApi(RemoteRecordServiceDataSource apiSource) {
    return new OrderApiClient(apiSource);
  }
}
