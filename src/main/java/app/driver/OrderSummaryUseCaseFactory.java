package app.driver;

import app.driver.lqh;
import app.driver.lty;

/**
 * Despite its name this factory yields a ProofStopMapper, built from a style factory and a stop
 * resolver.
 */
public final class OrderSummaryUseCaseFactory implements lqh {
  private final lty<RecordStyleFactory> recordStyleFactoryProvider;

  private final lty<BundleStopResolver> bundleStopResolverProvider;

  public OrderSummaryUseCaseFactory(lty<RecordStyleFactory> recordStyleFactoryProvider,
      lty<BundleStopResolver> bundleStopResolverProvider) {
    this.recordStyleFactoryProvider = recordStyleFactoryProvider;
    this.bundleStopResolverProvider = bundleStopResolverProvider;
  }

  @Override
  public Object get() {
    return createProofStopMapper();
  }

  public ProofStopMapper createProofStopMapper() {
    // Both providers are resolved per call, so every get() builds a new mapper.
    return newInstance(recordStyleFactoryProvider.get(), bundleStopResolverProvider.get());
  }

  public static OrderSummaryUseCaseFactory create(lty<RecordStyleFactory> recordStyleFactoryProvider,
      lty<BundleStopResolver> bundleStopResolverProvider) {
    return new OrderSummaryUseCaseFactory(recordStyleFactoryProvider, bundleStopResolverProvider);
  }

  public static ProofStopMapper newInstance(RecordStyleFactory recordStyleFactory,
      BundleStopResolver bundleStopResolver) {
    return new ProofStopMapper(recordStyleFactory, bundleStopResolver);
  }
}
