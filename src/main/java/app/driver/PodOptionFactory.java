package app.driver;

import app.driver.lqh;
import app.driver.lty;

/**
 * Provides a FailedReasonFetcherImpl built on a ReasonSource; get returns it typed as Object, as
 * the lqh contract requires.
 */
public final class PodOptionFactory implements lqh {
  private final lty<ReasonSource> provider;

  public PodOptionFactory(lty<ReasonSource> provider) {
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

  public static PodOptionFactory create(lty<ReasonSource> provider) {
    return new PodOptionFactory(provider);
  }

  public static FailedReasonFetcherImpl newInstance(ReasonSource provider) {
    return new FailedReasonFetcherImpl(provider);
  }
}
