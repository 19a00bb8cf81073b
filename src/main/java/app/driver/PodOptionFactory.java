package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Provides a FailedReasonFetcherImpl built on a ReasonSource; get returns it typed as Object, as
 * the Factory contract requires.
 */
public final class PodOptionFactory implements Factory {
  private final Provider<ReasonSource> provider;

  public PodOptionFactory(Provider<ReasonSource> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    return provideOption();
  }

  public FailedReasonFetcherImpl provideOption() {
    // A new fetcher is made on each call; provider.get decides whether the source is shared.
    return newInstance(provider.get());
  }

  public static PodOptionFactory create(Provider<ReasonSource> provider) {
    return new PodOptionFactory(provider);
  }

  public static FailedReasonFetcherImpl newInstance(ReasonSource provider) {
    return new FailedReasonFetcherImpl(provider);
  }
}
