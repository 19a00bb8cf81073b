package app.driver;

import app.driver.lqh;
import app.driver.lty;

/**
 * Provides a FailedReasonFetcher built on PopFailedReasonSource2, the counterpart of
 * PodOptionFactory.
 */
public final class PodInnerFactory implements lqh {
  private final lty<PopFailedReasonSource2> provider;

  public PodInnerFactory(lty<PopFailedReasonSource2> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    return provideOption();
  }

  public FailedReasonFetcher provideOption() {
    // A new fetcher is made on each call; reuse depends on the caller's scoping.
    return newInstance(provider.get());
  }

  public static PodInnerFactory create(lty<PopFailedReasonSource2> provider) {
    return new PodInnerFactory(provider);
  }

  public static FailedReasonFetcher newInstance(PopFailedReasonSource2 provider) {
    return new FailedReasonFetcher(provider);
  }
}
