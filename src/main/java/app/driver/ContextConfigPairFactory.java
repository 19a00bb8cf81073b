package app.driver;

import android.content.Context;
import app.driver.lqh;
import app.driver.lty;

/**
 * Builds an OrderPriceMapper from a Context and a PriceFormatter2, making a new mapper on each
 * get().
 */
public final class ContextConfigPairFactory implements lqh {
  private final lty<Context> contextProvider;

  private final lty<PriceFormatter2> priceFormatterProvider;

  public ContextConfigPairFactory(lty<Context> contextProvider,
      lty<PriceFormatter2> priceFormatterProvider) {
    this.contextProvider = contextProvider;
    this.priceFormatterProvider = priceFormatterProvider;
  }

  @Override
  public OrderPriceMapper get() {
    return newContextConfigPair(contextProvider.get(), priceFormatterProvider.get());
  }

  public static ContextConfigPairFactory create(lty<Context> contextProvider,
      lty<PriceFormatter2> priceFormatterProvider) {
    return new ContextConfigPairFactory(contextProvider, priceFormatterProvider);
  }

  public static OrderPriceMapper newContextConfigPair(Context context,
      PriceFormatter2 priceFormatter) {
    return new OrderPriceMapper(context, priceFormatter);
  }
}
