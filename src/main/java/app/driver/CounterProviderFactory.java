/*
 * Dagger factory that wraps a CounterStore from its provider in a new CountAdapter each time get
 * or provide is called. createProvider does the same from an instance already in hand, and create
 * builds the factory itself.
 */
package app.driver;

import javax.inject.Provider;

public final class CounterProviderFactory implements dagger.internal.Factory<CountAdapter> {
  private final Provider<CounterStore> storeSource;

  public CounterProviderFactory(Provider<CounterStore> storeSource) {
    this.storeSource = storeSource;
  }

  @Override
  public CountAdapter get() {
    return provide();
  }

  public CountAdapter provide() {
    return createProvider(storeSource.get());
  }

  public static CounterProviderFactory create(Provider<CounterStore> storeSource) {
    return new CounterProviderFactory(storeSource);
  }

  public static CountAdapter createProvider(CounterStore storeSource) {
    return new CountAdapter(storeSource);
  }
}
