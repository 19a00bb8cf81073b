/*
 * Supplies OrderPriceMapper objects from a Context and a PriceTransformer. create stores the two
 * providers, and get() reads both and forwards them through newContextConfigPair to the mapper's
 * constructor.
 */
package app.driver;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds an OrderPriceMapper from a Context and a PriceTransformer, making a new mapper on each
 * get().
 */
public final class ContextConfigPairFactory implements Factory {
  private final Provider<Context> contextProvider;

  private final Provider<PriceTransformer> priceFormatterProvider;

  public ContextConfigPairFactory(Provider<Context> contextProvider,
      Provider<PriceTransformer> priceFormatterProvider) {
    this.contextProvider = contextProvider;
    this.priceFormatterProvider = priceFormatterProvider;
  }

  @Override
  public OrderPriceMapper get() {
    return newContextConfigPair(contextProvider.get(), priceFormatterProvider.get());
  }

  public static ContextConfigPairFactory create(Provider<Context> contextProvider,
      Provider<PriceTransformer> priceFormatterProvider) {
    return new ContextConfigPairFactory(contextProvider, priceFormatterProvider);
  }

  /**
   * Usable without Dagger when a Context and a PriceTransformer are already at hand. It adds no
   * checks of its own, so null arguments reach the constructor unchanged.
   */
  public static OrderPriceMapper newContextConfigPair(Context context,
      PriceTransformer priceFormatter) {
    return new OrderPriceMapper(context, priceFormatter);
  }
}
