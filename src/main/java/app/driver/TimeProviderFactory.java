package app.driver;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a SystemTimeProvider on top of the ticker supplied by the provider.
 */
public final class TimeProviderFactory implements Factory<SystemTimeProvider> {
  private final Provider<Ticker> tickerProvider;

  public TimeProviderFactory(Provider<Ticker> tickerProvider) {
    this.tickerProvider = tickerProvider;
  }

  @Override
  public SystemTimeProvider get() {
    // Asks for the ticker on every call, so each instance uses whatever the provider currently
    // supplies.
    return newInstance(tickerProvider.get());
  }

  public static TimeProviderFactory create(Provider<Ticker> tickerProvider) {
    return new TimeProviderFactory(tickerProvider);
  }

  public static SystemTimeProvider newInstance(Ticker ticker) {
    return new SystemTimeProvider(ticker);
  }
}
