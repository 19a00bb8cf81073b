/*
 * Builds a ProofStopMapper from a RecordStyleFactory and a BundleStopResolver. Both providers are
 * stored at construction and queried on every get(), which yields a new mapper each time.
 */
package app.driver;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OrderSummaryUseCaseFactory implements Factory {
  private final Provider<RecordStyleFactory> recordStyleFactoryProvider;

  private final Provider<BundleStopResolver> bundleStopResolverProvider;

  public OrderSummaryUseCaseFactory(Provider<RecordStyleFactory> recordStyleFactoryProvider,
      Provider<BundleStopResolver> bundleStopResolverProvider) {
    this.recordStyleFactoryProvider = recordStyleFactoryProvider;
    this.bundleStopResolverProvider = bundleStopResolverProvider;
  }

  @Override
  public Object get() {
    return createProofStopMapper();
  }

  public ProofStopMapper createProofStopMapper() {
    // The RecordStyleFactory provider is called before the BundleStopResolver one; if the first
    // throws, the second is never asked.
    return newInstance(recordStyleFactoryProvider.get(), bundleStopResolverProvider.get());
  }

  public static OrderSummaryUseCaseFactory create(Provider<RecordStyleFactory> recordStyleFactoryProvider,
      Provider<BundleStopResolver> bundleStopResolverProvider) {
    // Returns a new factory per call; nothing is cached here.
    return new OrderSummaryUseCaseFactory(recordStyleFactoryProvider, bundleStopResolverProvider);
  }

  public static ProofStopMapper newInstance(RecordStyleFactory recordStyleFactory,
      BundleStopResolver bundleStopResolver) {
    return new ProofStopMapper(recordStyleFactory, bundleStopResolver);
  }
}
