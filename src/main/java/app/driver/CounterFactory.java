package app.driver;

import javax.inject.Provider;

/**
 * Each get call builds a new PendingFlagAdapter from the store read from its source.
 */
public final class CounterFactory implements dagger.internal.Factory<PendingFlagAdapter> {
  private final Provider<PreferenceStore4> counterSource;

  public CounterFactory(Provider<PreferenceStore4> counterSource) {
    this.counterSource = counterSource;
  }

  @Override
  public PendingFlagAdapter get() {
    return provide();
  }

  public PendingFlagAdapter provide() {
    return createCounter(counterSource.get());
  }

  public static CounterFactory create(Provider<PreferenceStore4> counterSource) {
    return new CounterFactory(counterSource);
  }

  /**
   * Static builder that provide delegates to.
   */
  public static PendingFlagAdapter createCounter(PreferenceStore4 counterSource) {
    return new PendingFlagAdapter(counterSource);
  }
}
