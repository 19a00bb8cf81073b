/*
 * Dagger factory for CommonConfigRepositoryImpl, whose only dependency is a DriverBackendApi
 * resolved from its provider on every get or provide call.
 */
package app.driver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ItemProvider implements Factory<CommonConfigRepositoryImpl> {
  private final Provider<DriverBackendApi> dataProvider;

  public ItemProvider(Provider<DriverBackendApi> dataProvider) {
    this.dataProvider = dataProvider;
  }

  @Override
  public CommonConfigRepositoryImpl get() {
    return provide();
  }

  public CommonConfigRepositoryImpl provide() {
    return newInstance(dataProvider.get());
  }

  /**
   * Stores the provider without resolving it; construction waits for get.
   */
  public static ItemProvider create(Provider<DriverBackendApi> dataProvider) {
    return new ItemProvider(dataProvider);
  }

  /**
   * Static path that skips provider lookup entirely.
   */
  public static CommonConfigRepositoryImpl newInstance(DriverBackendApi dataProvider) {
    return new CommonConfigRepositoryImpl(dataProvider);
  }
}
