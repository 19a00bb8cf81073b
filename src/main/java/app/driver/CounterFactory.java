/*
 * Dagger factory that produces a PendingFlagAdapter around a LocalPriceNegotiationDataSource. get
 * and provide resolve the source from the provider at call time and wrap it in a new adapter.
 * create builds the factory, and createCounter skips the provider step.
 */
package app.driver;

import javax.inject.Provider;

public final class CounterFactory implements dagger.internal.Factory<PendingFlagAdapter> {
  private final Provider<LocalPriceNegotiationDataSource> counterSource;

  public CounterFactory(Provider<LocalPriceNegotiationDataSource> counterSource) {
    this.counterSource = counterSource;
  }

  @Override
  public PendingFlagAdapter get() {
    return provide();
  }

  public PendingFlagAdapter provide() {
    return createCounter(counterSource.get());
  }

  public static CounterFactory create(Provider<LocalPriceNegotiationDataSource> counterSource) {
    return new CounterFactory(counterSource);
  }

  public static PendingFlagAdapter createCounter(LocalPriceNegotiationDataSource counterSource) {
    return new PendingFlagAdapter(counterSource);
  }
}
