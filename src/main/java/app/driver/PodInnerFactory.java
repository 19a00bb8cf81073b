/*
 * Builds FailedReasonFetcher objects on demand: get and provideOption draw one
 * PopFailedReasonRepository from the held provider per call and hand it to newInstance, which
 * wraps it in a new fetcher.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Provides a FailedReasonFetcher built on PopFailedReasonRepository, the counterpart of
 * PodOptionFactory.
 */
public final class PodInnerFactory implements Factory {
  private final Provider<PopFailedReasonRepository> provider;

  public PodInnerFactory(Provider<PopFailedReasonRepository> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    return provideOption();
  }

  public FailedReasonFetcher provideOption() {
    return newInstance(provider.get());
  }

  public static PodInnerFactory create(Provider<PopFailedReasonRepository> provider) {
    return new PodInnerFactory(provider);
  }

  /**
   * Usable without a provider when the repository is already at hand.
   */
  public static FailedReasonFetcher newInstance(PopFailedReasonRepository provider) {
    return new FailedReasonFetcher(provider);
  }
}
