package app.driver;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for CommonConfigRepositoryImpl; each get() builds a new instance with no caching.
 */
public final class ItemProvider implements Factory<CommonConfigRepositoryImpl> {
  private final Provider<DriverApi3> dataProvider;

  public ItemProvider(Provider<DriverApi3> dataProvider) {
    this.dataProvider = dataProvider;
  }

  @Override
  public CommonConfigRepositoryImpl get() {
    return provide();
  }

  public CommonConfigRepositoryImpl provide() {
    return newInstance(dataProvider.get());
  }

  public static ItemProvider create(Provider<DriverApi3> dataProvider) {
    return new ItemProvider(dataProvider);
  }

  /**
   * Static entry that builds the repository directly, without a provider.
   */
  public static CommonConfigRepositoryImpl newInstance(DriverApi3 dataProvider) {
    return new CommonConfigRepositoryImpl(dataProvider);
  }
}
