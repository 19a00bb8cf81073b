package app.driver;

import app.driver.lty;

/**
 * Each get call builds a new CountAdapter around the CounterStore.
 */
public final class CounterProviderFactory implements dagger.internal.Factory<CountAdapter> {
  private final lty<CounterStore> storeSource;

  public CounterProviderFactory(lty<CounterStore> storeSource) {
    this.storeSource = storeSource;
  }

  @Override
  public CountAdapter get() {
    return provide();
  }

  public CountAdapter provide() {
    return createProvider(storeSource.get());
  }

  public static CounterProviderFactory create(lty<CounterStore> storeSource) {
    return new CounterProviderFactory(storeSource);
  }

  /**
   * Static builder used by provide.
   */
  public static CountAdapter createProvider(CounterStore storeSource) {
    return new CountAdapter(storeSource);
  }
}
